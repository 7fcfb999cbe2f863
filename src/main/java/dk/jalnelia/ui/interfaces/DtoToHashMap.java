package dk.jalnelia.ui.interfaces;

import java.util.HashMap;

public interface DtoToHashMap {

    /**
     *  This interface is used in Request to get all the values from an Dto object.
     */
    HashMap<String,Object> getFieldsMap();
}
