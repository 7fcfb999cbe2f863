/*
 * Lists menu entries as an enum whose constants each carry the label shown for them.
 */
package dk.jalnelia.ui.utilities;

public class AppConstant {

    public enum TextMenus {
        UserAgreement("User Agreement"),
        PrivacyPolicy("Privacy Policy"),
        AppUpdate("App Update"),
        FirmwareUpdate("Firmware Update"),
        InstallationGuide("Installation Guide"),
        UserGuide("User Guide"),
        FAQ("FAQ"),
        WaterMArk("Water Mark"),
        DashCamInfo("Dash Cam Information");

        private String displayName;

        TextMenus(String displayName) {
            this.displayName = displayName;
        }


        /**
         * String conversion yields the label, for example "Dash Cam Information" for DashCamInfo,
         * instead of the constant's name.
         */
        @Override
        public String toString() {
            return displayName;
        }
    }

}
