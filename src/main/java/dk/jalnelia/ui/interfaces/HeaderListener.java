package dk.jalnelia.ui.interfaces;

public interface HeaderListener {

    void onChange(String filterChoice, Boolean locationFilterApplied, Boolean teamFilterApplied);
}
