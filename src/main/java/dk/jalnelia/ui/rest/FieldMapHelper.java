/*
 * Builds a map from each @SerializedName annotation value to the matching field's current non-null
 * value. It reads the object's own class first, then each superclass up to Object. The map is
 * filled once in the constructor, and getFieldMap returns that same map, ready for a Retrofit
 * @FieldMap call.
 */
package dk.jalnelia.ui.rest;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.HashMap;

public class FieldMapHelper {

    private HashMap<String,Object> mFieldsMap = new HashMap<>();

    public FieldMapHelper(Object object){
        getSuperClass(object);
     }

    // collects the @SerializedName fields of the object's class and all its superclasses
    private void getSuperClass(Object object){
        Class<?> clazz = object.getClass();
        HashMap<String,Object> mDefaultsParams = getParams(clazz,object);
        mFieldsMap.putAll(mDefaultsParams);

        clazz = clazz.getSuperclass();
        while (clazz != null) {
            HashMap<String,Object> mTempParams = getParams(clazz,object);
            // Superclass entries are added after subclass ones, so a superclass field with the
            // same serialized name replaces the subclass value.
            mFieldsMap.putAll(mTempParams);

            clazz = clazz.getSuperclass();
        }
    }

    private HashMap<String,Object> getParams(Class<?> clazz,Object object){

        Field[] fields = clazz.getDeclaredFields();

        HashMap<String,Object> mParams = new HashMap<>();
        for (Field f : fields) {
            f.setAccessible(true);

            SerializedName serializeName = f.getAnnotation(SerializedName.class);

            if(serializeName!=null)
            {
                Object objectValue=null;
                try {
                    objectValue=f.get(object);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                // Null fields, including any whose read failed, are left out rather than sent as
                // empty values.
                if (objectValue!=null)
                {
                    mParams.put(serializeName.value(),objectValue);
                }

            }
        }

        return mParams;
    }

    public HashMap<String, Object> getFieldMap() {
        return mFieldsMap;
    }
}
