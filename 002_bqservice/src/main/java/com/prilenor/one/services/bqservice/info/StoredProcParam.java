/*
 * Describes one stored-procedure parameter: its name, data type, position, value and prompt text.
 * The constructors copy the three strings with new String, so each of them must be non-null. The
 * default object keeps them null, which means it cannot itself be passed to the copy constructor.
 * After construction the setters store references as given.
 */
package com.prilenor.one.services.bqservice.info;

public class StoredProcParam
{
    //////////////////////////////////////////////////////////////////////
    // Private Members
    //////////////////////////////////////////////////////////////////////
    private String          mName;
    private DataTypeEnum    mDataType;
    private int             mPosition;
    private String          mValue;
    private String          mPrompt;

    /**
     * Leaves name, value and prompt null and the type at DATATYPE_NONE. Copying such an object
     * with the copy constructor throws NullPointerException.
     */
    public StoredProcParam()
    {
         mName = null;
         mDataType = DataTypeEnum.DATATYPE_NONE;
         mPosition = 0;  
         mValue = null;  
         mPrompt = null;
    }

    public StoredProcParam ( String newName,
                  DataTypeEnum newDataType,
                  int newPosition,
                  String newValue,
                  String newPrompt)
    {
         mName = new String( newName );
         mDataType = newDataType;
         mPosition = newPosition;  
         mValue = new String( newValue );  
         mPrompt = new String( newPrompt );
    }

    /**
     * Used by StoredProcInfo to copy each array element. Throws NullPointerException if the source
     * or any of its three strings is null, while the data type is shared by reference.
     */
    public StoredProcParam (StoredProcParam NVPair )
    {
         mName = new String( NVPair.mName );
         mDataType = NVPair.mDataType;
         mPosition = NVPair.mPosition;  
         mValue = new String( NVPair.mValue );  
         mPrompt = new String( NVPair.mPrompt );
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public DataTypeEnum getDataType() {
        return mDataType;
    }

    public void setDataType(DataTypeEnum mDataType) {
        this.mDataType = mDataType;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String mValue) {
        this.mValue = mValue;
    }


    public String getPrompt() {
        return mPrompt;
    }

    public void setPrompt(String mPrompt) {
        this.mPrompt = mPrompt;
    }
}
