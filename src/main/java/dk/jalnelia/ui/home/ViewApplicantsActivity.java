package dk.jalnelia.ui.home;

import androidx.appcompat.app.AppCompatActivity;

public class ViewApplicantsActivity extends AppCompatActivity {
}
