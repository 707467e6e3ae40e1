/*
 * Holds the per-section settings record: name, type, several feature flags, bounding-rectangle
 * size and units, page-generation options, axis-bar limits, break flags, a master section name and
 * an OCE UUID string. The overloaded constructors form a chain in which each shorter form fills
 * its missing trailing arguments with defaults and delegates to the next longer one, ending in the
 * 23-argument constructor that assigns the fields. The no-argument constructor sets every field to
 * its default without using that chain. After construction every field is read and written through
 * plain accessors, and two pairs of page-break accessors share their storage with the
 * bounding-rectangle width and height.
 */
package com.prilenor.one.services.bqservice.info;

public class SectionAttributes
{
    //////////////////////////////////////////////////////////////////////
    // Private Members
    //////////////////////////////////////////////////////////////////////
    private String              mSectionName;
    private SectionTypeEnum     mSectionType;             
    private boolean             mIsExportable;           
    private boolean             mIsTCEnabled;           
    private boolean             mIsProcessable;          
    private boolean             mIsOCEEnabled;
    private boolean             mIsHidden;
    /**
     * Also read and written as the horizontal page break through getHorizontalPageBreak and
     * setHorizontalPageBreak, so a write through either pair of accessors is seen by both.
     */
    private int                 mBoundingRectWidth;
    /**
     * Also read and written as the vertical page break through getVerticalPageBreak and
     * setVerticalPageBreak, so a write through either pair of accessors is seen by both.
     */
    private int                 mBoundingRectHeight;
    private BoundingUnitEnum    mBoundingRectUnits;
    private int                 mPreGeneratePageCount; 
    private boolean             mGenerateAllPages;     
    private boolean             mUseCascadingLimits;   
    private boolean             mIncludedInProcessAll; 
    private boolean             mIsMaxXAxisChecked;
    private int                 mMaxXAxisBarsDisplayed;
    private boolean             mIsMaxZAxisChecked;
    private int                 mMaxZAxisBarsDisplayed;
    private boolean             mIsVerticalBreakChecked;
    private boolean             mIsHorizontalBreakChecked;
    /**
     * Kept apart from mBoundingRectUnits and set separately; the constructors that stop at
     * includedInProcessAll or earlier leave it at UNITS_NONE.
     */
    private BoundingUnitEnum    mHorizontalBoundingRectUnits;
    private boolean             mIsBoundaries;
    private String              mMasterDMSectionName;
    /**
     * Assigned only by the no-argument constructor and by setOCEUuid; none of the parameterised
     * constructors assigns it, so it stays null for objects built through them until setOCEUuid is
     * called.
     */
    private String              mOCEUuid;

    /**
     * Builds an all-defaults record: null names, SEC_NONE type, UNITS_NONE for both unit fields,
     * false flags and zero counts. It is the only constructor that gives mOCEUuid a value.
     */
    public SectionAttributes()
    {
         this.mSectionName = null;
         this.mSectionType = SectionTypeEnum.SEC_NONE;
         this.mIsExportable = false; 
         this.mIsTCEnabled = false;  
         this.mIsProcessable = false;
         this.mIsOCEEnabled = false; 
         this.mIsHidden = false;
         this.mBoundingRectWidth = 0;
         this.mBoundingRectHeight = 0;
         this.mBoundingRectUnits = BoundingUnitEnum.UNITS_NONE;
         this.mPreGeneratePageCount = 0; 
         this.mGenerateAllPages = false;
         this.mUseCascadingLimits = false;
         this.mIncludedInProcessAll = false;
         this.mIsMaxXAxisChecked = false;
         this.mMaxXAxisBarsDisplayed = 0;
         this.mIsMaxZAxisChecked = false;
         this.mMaxZAxisBarsDisplayed = 0; 
         this.mIsVerticalBreakChecked = false;
         this.mIsHorizontalBreakChecked = false;
         this.mHorizontalBoundingRectUnits = BoundingUnitEnum.UNITS_NONE;
         this.mIsBoundaries = false;
         this.mMasterDMSectionName = null;
         // This literal also appears in setOCEUuid as the replacement for null or empty input, so
         // a change to one should be matched in the other.
         this.mOCEUuid = "00000000-0000-0000-0000000000000000";
    }

    /**
     * Shortest chained form: passes false for both generateAllPages and useCascadingLimits, then
     * continues down the chain with every later setting at its default.
     */
    public SectionAttributes(String sectionName,
                             SectionTypeEnum aType,
                             boolean exportable,
                             boolean tCEnabled,
                             boolean processable,
                             boolean oceEnabled,
                             int boundingRectWidth,
                             int boundingRectHeight,
                             BoundingUnitEnum boundingRectUnits,
                             int preGeneratePageCount)
    {
         this( sectionName,
               aType,
               exportable,
               tCEnabled,
               processable,
               oceEnabled,
               boundingRectWidth,
               boundingRectHeight,
               boundingRectUnits,
               preGeneratePageCount,
               false,
               false );
    }

    /**
     * Adds generateAllPages and passes false for useCascadingLimits to the next constructor.
     */
    public SectionAttributes(String sectionName,
                             SectionTypeEnum aType,
                             boolean exportable,
                             boolean tCEnabled,
                             boolean processable,
                             boolean oceEnabled,
                             int boundingRectWidth,
                             int boundingRectHeight,
                             BoundingUnitEnum boundingRectUnits,
                             int preGeneratePageCount,
                             boolean generateAllPages)
    {
         this( sectionName,
               aType,
               exportable,
               tCEnabled,
               processable,
               oceEnabled,
               boundingRectWidth,
               boundingRectHeight,
               boundingRectUnits,
               preGeneratePageCount,
               generateAllPages,
               false ); 
    }

    /**
     * Adds useCascadingLimits and passes false for includedInProcessAll to the next constructor.
     */
    public SectionAttributes(String sectionName,
                             SectionTypeEnum aType,
                             boolean exportable,
                             boolean tCEnabled,
                             boolean processable,
                             boolean oceEnabled,
                             int boundingRectWidth,
                             int boundingRectHeight,
                             BoundingUnitEnum boundingRectUnits,
                             int preGeneratePageCount,
                             boolean generateAllPages,
                             boolean useCascadingLimits)
    {
         this( sectionName,
               aType,
               exportable,
               tCEnabled,
               processable,
               oceEnabled,
               boundingRectWidth,
               boundingRectHeight,
               boundingRectUnits,
               preGeneratePageCount,
               generateAllPages,
               useCascadingLimits,
               false ); 
    }

    public SectionAttributes(String sectionName,
                             SectionTypeEnum aType,
                             boolean exportable,
                             boolean tCEnabled,
                             boolean processable,
                             boolean oceEnabled,
                             int boundingRectWidth,
                             int boundingRectHeight,
                             BoundingUnitEnum boundingRectUnits,
                             int preGeneratePageCount,
                             boolean generateAllPages,
                             boolean useCascadingLimits,
                             boolean includedInProcessAll )
    {
         // Supplies defaults for every axis and break setting: both max-axis flags false, both bar
         // counts 0, both break flags false, horizontal units UNITS_NONE and isBoundaries false.
         this( sectionName,
               aType,
               exportable,
               tCEnabled,
               processable,
               oceEnabled,
               boundingRectWidth,
               boundingRectHeight,
               boundingRectUnits,
               preGeneratePageCount,
               generateAllPages,
               useCascadingLimits,
               includedInProcessAll,
               false, // IsMaxXAxisChecked = 0, -- default value
               0, // MaxXAxisBarsDisplayed = 0
               false, // IsMaxZAxisChecked = 0
               0, // MaxZAxisBarsDisplayed = 0
               false, // VerticalBreakChecked = 0
               false, // HorizontalBreakChecked = 0
               BoundingUnitEnum.UNITS_NONE, // HorizontalBoundingRectUnits
               false);
    }

    /**
     * Passes an empty string as masterDMSectionName, so the final constructor's copy of that name
     * never sees null on this path.
     */
    public SectionAttributes(String sectionName,
                             SectionTypeEnum aType,
                             boolean exportable,
                             boolean tCEnabled,
                             boolean processable,
                             boolean oceEnabled,
                             int boundingRectWidth,
                             int boundingRectHeight,
                             BoundingUnitEnum boundingRectUnits,
                             int preGeneratePageCount,
                             boolean generateAllPages,
                             boolean useCascadingLimits,
                             boolean includedInProcessAll,
                             boolean isMaxXAxisChecked,
                             int maxXAxisBarsDisplayed,
                             boolean isMaxZAxisChecked,
                             int maxZAxisBarsDisplayed,
                             boolean verticalBreakChecked,
                             boolean horizontalBreakChecked,
                             BoundingUnitEnum horizontalBoundingRectUnits,
                             boolean isBoundaries)
    {
         this( sectionName,
               aType,
               exportable,
               tCEnabled,
               processable,
               oceEnabled,
               boundingRectWidth,
               boundingRectHeight,
               boundingRectUnits,
               preGeneratePageCount,
               generateAllPages,
               useCascadingLimits,
               includedInProcessAll,
               isMaxXAxisChecked,
               maxXAxisBarsDisplayed,
               isMaxZAxisChecked,
               maxZAxisBarsDisplayed,
               verticalBreakChecked,
               horizontalBreakChecked,
               horizontalBoundingRectUnits,
               isBoundaries,
               "");
    }

    public SectionAttributes(String sectionName,
                             SectionTypeEnum aType,
                             boolean exportable,
                             boolean tCEnabled,
                             boolean processable,
                             boolean oceEnabled,
                             int boundingRectWidth,
                             int boundingRectHeight,
                             BoundingUnitEnum boundingRectUnits,
                             int preGeneratePageCount,
                             boolean generateAllPages,
                             boolean useCascadingLimits,
                             boolean includedInProcessAll,
                             boolean isMaxXAxisChecked,
                             int maxXAxisBarsDisplayed,
                             boolean isMaxZAxisChecked,
                             int maxZAxisBarsDisplayed,
                             boolean verticalBreakChecked,
                             boolean horizontalBreakChecked,
                             BoundingUnitEnum horizontalBoundingRectUnits,
                             boolean isBoundaries,
                             String masterDMSectionName)
    {
         // Inserts false for isHidden as the seventh argument, between oceEnabled and
         // boundingRectWidth, which is where the full signature places it. Because the two
         // signatures differ only by that one boolean in the middle, a caller adding an argument
         // must match the position exactly.
         this( sectionName,
               aType,
               exportable,
               tCEnabled,
               processable,
               oceEnabled,
               false,
               boundingRectWidth,
               boundingRectHeight,
               boundingRectUnits,
               preGeneratePageCount,
               generateAllPages,
               useCascadingLimits,
               includedInProcessAll,
               isMaxXAxisChecked,
               maxXAxisBarsDisplayed,
               isMaxZAxisChecked,
               maxZAxisBarsDisplayed,
               verticalBreakChecked,
               horizontalBreakChecked,
               horizontalBoundingRectUnits,
               isBoundaries,
               masterDMSectionName);
    }

    /**
     * Final target of the chain and the only constructor that assigns every field except mOCEUuid.
     * Both sectionName and masterDMSectionName must be non-null, because each is copied with new
     * String, which throws NullPointerException on null. The enum arguments are stored as given
     * and are not checked.
     */
    public SectionAttributes(String sectionName,
                             SectionTypeEnum aType,
                             boolean exportable,
                             boolean tCEnabled,
                             boolean processable,
                             boolean oceEnabled,
                             boolean isHidden,
                             int boundingRectWidth,
                             int boundingRectHeight,
                             BoundingUnitEnum boundingRectUnits,
                             int preGeneratePageCount,
                             boolean generateAllPages,
                             boolean useCascadingLimits,
                             boolean includedInProcessAll,
                             boolean isMaxXAxisChecked,
                             int maxXAxisBarsDisplayed,
                             boolean isMaxZAxisChecked,
                             int maxZAxisBarsDisplayed,
                             boolean verticalBreakChecked,
                             boolean horizontalBreakChecked,
                             BoundingUnitEnum horizontalBoundingRectUnits,
                             boolean isBoundaries,
                             String masterDMSectionName)
    {
         // Stores a distinct String copy instead of the caller's reference; a null sectionName
         // fails here before any later field is assigned.
         this.mSectionName = new String( sectionName );
         this.mSectionType = aType;
         this.mIsExportable = exportable; 
         this.mIsTCEnabled = tCEnabled;  
         this.mIsProcessable = processable;
         this.mIsOCEEnabled = oceEnabled; 
         this.mIsHidden = isHidden;
         this.mBoundingRectWidth = boundingRectWidth;
         this.mBoundingRectHeight = boundingRectHeight;
         this.mBoundingRectUnits = boundingRectUnits;
         this.mPreGeneratePageCount = preGeneratePageCount; 
         this.mGenerateAllPages = generateAllPages;
         this.mUseCascadingLimits = useCascadingLimits;
         this.mIncludedInProcessAll = includedInProcessAll;
         this.mIsMaxXAxisChecked = isMaxXAxisChecked;
         this.mMaxXAxisBarsDisplayed = maxXAxisBarsDisplayed;
         this.mIsMaxZAxisChecked = isMaxZAxisChecked;
         this.mMaxZAxisBarsDisplayed = maxZAxisBarsDisplayed; 
         this.mIsVerticalBreakChecked = verticalBreakChecked;
         this.mIsHorizontalBreakChecked = horizontalBreakChecked;
         this.mHorizontalBoundingRectUnits = horizontalBoundingRectUnits;
         this.mIsBoundaries = isBoundaries;
         // A null masterDMSectionName throws NullPointerException here. The shorter constructors
         // pass an empty string, so only direct callers of this signature can reach that case.
         this.mMasterDMSectionName = new String( masterDMSectionName );
    }

    public String getSectionName() {
        return mSectionName;
    }

    /**
     * Unlike the constructors, this stores the caller's reference directly and accepts null.
     */
    public void setSectionName(String mSectionName) {
        this.mSectionName = mSectionName;
    }

    public SectionTypeEnum getSectionType() {
        return mSectionType;
    }

    public void setSectionType(SectionTypeEnum mSectionType) {
        this.mSectionType = mSectionType;
    }

    public boolean isExportable() {
        return mIsExportable;
    }

    public void setExportable(boolean mIsExportable) {
        this.mIsExportable = mIsExportable;
    }

    public boolean isTCEnabled() {
        return mIsTCEnabled;
    }

    public void setTCEnabled(boolean mIsTCEnabled) {
        this.mIsTCEnabled = mIsTCEnabled;
    }

    public boolean isProcessable() {
        return mIsProcessable;
    }

    public void setProcessable(boolean mIsProcessable) {
        this.mIsProcessable = mIsProcessable;
    }

    public boolean isOCEEnabled() {
        return mIsOCEEnabled;
    }

    public void setOCEEnabled(boolean mIsOCEEnabled) {
        this.mIsOCEEnabled = mIsOCEEnabled;
    }

    public boolean isHidden() {
        return mIsHidden;
    }

    public void setHidden(boolean mIsHidden) {
        this.mIsHidden = mIsHidden;
    }

    public int getBoundingRectWidth() {
        return mBoundingRectWidth;
    }

    /**
     * Returns the bounding-rectangle width; there is no separate page-break field behind it.
     */
    public int getHorizontalPageBreak()
    {
       return mBoundingRectWidth;
    }

    public void setBoundingRectWidth(int mBoundingRectWidth) {
        this.mBoundingRectWidth = mBoundingRectWidth;
    }

    /**
     * Writes the same field as setBoundingRectWidth, so the most recent call to either one wins.
     */
    public void setHorizontalPageBreak(int boundingRectWidth)
    {
       this.mBoundingRectWidth = boundingRectWidth;
    }

    public int getBoundingRectHeight() {
        return mBoundingRectHeight;
    }

    /**
     * Returns the bounding-rectangle height; there is no separate page-break field behind it.
     */
    public int getVerticalPageBreak()
    {
       return mBoundingRectHeight;
    }

    public void setBoundingRectHeight(int mBoundingRectHeight) {
        this.mBoundingRectHeight = mBoundingRectHeight;
    }

    /**
     * Writes the same field as setBoundingRectHeight, so the most recent call to either one wins.
     */
    public void setVerticalPageBreak(int boundingRectHeight)
    {
       this.mBoundingRectHeight = boundingRectHeight;
    }

    public BoundingUnitEnum getBoundingRectUnits() {
        return mBoundingRectUnits;
    }

    public void setBoundingRectUnits(BoundingUnitEnum mBoundingRectUnits) {
        this.mBoundingRectUnits = mBoundingRectUnits;
    }

    public int getPreGeneratePageCount() {
        return mPreGeneratePageCount;
    }

    public void setPreGeneratePageCount(int mPreGeneratePageCount) {
        this.mPreGeneratePageCount = mPreGeneratePageCount;
    }

    public boolean getGenerateAllPages() {
        return mGenerateAllPages;
    }

    public void setGenerateAllPages(boolean mGenerateAllPages) {
        this.mGenerateAllPages = mGenerateAllPages;
    }

    public boolean useCascadingLimits() {
        return mUseCascadingLimits;
    }

    public void setUseCascadingLimits(boolean mUseCascadingLimits) {
        this.mUseCascadingLimits = mUseCascadingLimits;
    }

    public boolean includedInProcessAll()
    {
        return mIncludedInProcessAll;
    }

    public void setIncludedInProcessAll(boolean includedInProcessAll)
    {
        this.mIncludedInProcessAll = includedInProcessAll;
    }

    /**
     * Each max-axis flag and its bar count are independent fields; nothing in this class ties a
     * count to its flag or checks the count's range.
     */
    public boolean IsMaxXAxisChecked()
    {
       return this.mIsMaxXAxisChecked;
    }

    public void SetMaxXAxisChecked( boolean isMaxXAxisChecked )
    {
       this.mIsMaxXAxisChecked = isMaxXAxisChecked;
    }

    public boolean IsMaxZAxisChecked()
    {
       return this.mIsMaxZAxisChecked;
    }

    public void SetMaxZAxisChecked( boolean isMaxZAxisChecked )
    {
       this.mIsMaxZAxisChecked = isMaxZAxisChecked;
    }

    public int GetMaxXAxisBarsDisplayed()
    {
       return this.mMaxXAxisBarsDisplayed;
    }

    public void SetMaxXAxisBarsDisplayed( int maxXAxisBarsDisplayed )
    {
       this.mMaxXAxisBarsDisplayed = maxXAxisBarsDisplayed;
    }

    public int GetMaxZAxisBarsDisplayed()
    {
       return this.mMaxZAxisBarsDisplayed;
    }

    public void SetMaxZAxisBarsDisplayed( int maxZAxisBarsDisplayed )
    {
       this.mMaxZAxisBarsDisplayed = maxZAxisBarsDisplayed;
    }

    public boolean IsVerticalBreakChecked()
    {
       return this.mIsVerticalBreakChecked;
    }

    public void SetVerticalBreakChecked( boolean verticalBreakChecked )
    {
       this.mIsVerticalBreakChecked = verticalBreakChecked;
    }

    public boolean IsHorizontalBreakChecked()
    {
       return this.mIsHorizontalBreakChecked;
    }

    public void SetHorizontalBreakChecked( boolean horizontalBreakChecked )
    {
       this.mIsHorizontalBreakChecked = horizontalBreakChecked;
    }

    public BoundingUnitEnum GetHorizontalBoundingRectUnits()
    {
       return this.mHorizontalBoundingRectUnits;
    }

    public void SetHorizontalBoundingRectUnits( BoundingUnitEnum horizontalBoundingRectUnits )
    {
       this.mHorizontalBoundingRectUnits = horizontalBoundingRectUnits;
    }

    public boolean IsBoundaries()
    {
       return this.mIsBoundaries;
    }

    public void SetBoundaries( boolean isBoundaries )
    {
       this.mIsBoundaries = isBoundaries;
    }

    public String getMasterDMSectionName()
    {
        return mMasterDMSectionName;
    }

    /**
     * Stores the reference as given, including null, whereas every chained constructor path stores
     * a non-null copy.
     */
    public void setMasterDMSectionName(String masterDMSectionName)
    {
        this.mMasterDMSectionName = masterDMSectionName;
    }

    public String getOCEUuid ()
    {
        return mOCEUuid;
    }
    
    /**
     * Replaces null or empty input with the same default string the no-argument constructor uses,
     * so after any call to this setter getOCEUuid returns a non-null, non-empty string.
     */
    public void setOCEUuid ( String oceUUID )
    {
        if ( oceUUID == null || oceUUID.length() == 0 )
        {
            oceUUID = "00000000-0000-0000-0000000000000000";
        }

        this.mOCEUuid = oceUUID;
    }
}
