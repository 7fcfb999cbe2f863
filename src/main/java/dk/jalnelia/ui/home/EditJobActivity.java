package dk.jalnelia.ui.home;

import androidx.appcompat.app.AppCompatActivity;

public class EditJobActivity extends AppCompatActivity {
}
