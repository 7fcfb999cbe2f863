package dk.jalnelia.ui.home.dialog;

/**
 * The bottom dialog's callback type. HomeActivity implements it; nothing shows the dialog.
 */
public class ActionBottomDialogFragment {

    public interface ItemClickListener {
        void onItemClick(String item);
    }
}
