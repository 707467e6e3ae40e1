/*
 * Fills a Rhino scope with global names that scripts evaluated in that scope can read as fixed
 * values. The single static method writes each name straight onto the given scope object with
 * Scriptable.put, passing the scope itself as the start object, so every name becomes a property
 * of that object. Seven names are bound to null and the rest to java.lang.Integer values, which
 * Rhino scripts see as ordinary numbers. The method keeps no state and returns nothing. It must
 * run on a scope before any script that reads these names is evaluated there.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine;

import org.mozilla.javascript.Scriptable;

/**
 * Has no fields and is never instantiated by the code shown; all its work is in the static method
 * below, so callers invoke it on the class without creating an object.
 */
public class IrsConstants {
    /**
     * Requires a non-null scope: the first put dereferences it, so null throws
     * NullPointerException before any name is added. Each put replaces any property of the same
     * name already on the scope. Calling this twice, or after a script has assigned one of these
     * names, therefore resets them to the values here. Nothing here marks the properties
     * read-only, so a script may reassign one for the rest of that scope's life.
     */
    public static void addConstants(Scriptable scope){
	//Upgrade Strategy Constants
	scope.put("bqDashboardReportStrategy", scope, null);
	scope.put("bqDatamodelUpgradeStrategy", scope, null);
	scope.put("bqIndexingStrategy", scope, null);
	scope.put("bqJavascriptUpdateStrategy", scope, null);
	scope.put("bqMinimalConversionStrategy", scope, null);
	scope.put("bqToolbarUpgradeStrategy", scope, null);
	scope.put("bqTopLevelSectionsStrategy", scope, null);
	
        // The two alignment axes reuse the same small numbers. bqAlignBottom and bqAlignRight are
        // both 3, bqAlignMiddle and bqAlignLeft both 2, and bqAlignTop and bqAlignCenter both 1. A
        // received value alone does not show which name a script used.
        scope.put("bqAlignBottom", scope, new Integer(0x0003));
        scope.put("bqAlignCenter", scope, new Integer(0x0001));
        scope.put("bqAlignLeft", scope, new Integer(0x0002));
        scope.put("bqAlignMiddle", scope, new Integer(0x0002));
        scope.put("bqAlignRight", scope, new Integer(0x0003));
        scope.put("bqAlignTop", scope, new Integer(0x0001));
        // Entries are sorted by name, not by value. In this group bqApiNone is 0 and the rest run
        // 1 through 10 (0x0A) with no repeats, so bqApiCTLib is 9 and bqApiDB2OLAP is 10 while
        // bqApiEssbase is 1.
        scope.put("bqApiCTLib", scope, new Integer(0x0009));
        scope.put("bqApiDB2OLAP", scope, new Integer(0x000A));
        scope.put("bqApiEssbase", scope, new Integer(0x0001));
        scope.put("bqApiMetaCube", scope, new Integer(0x0002));
        scope.put("bqApiNone", scope, new Integer(0x0000));
        scope.put("bqApiODBC", scope, new Integer(0x0003));
        scope.put("bqApiOLEDB", scope, new Integer(0x0004));
        scope.put("bqApiOpenClient", scope, new Integer(0x0005));
        scope.put("bqApiOracleExpress6", scope, new Integer(0x0006));
        scope.put("bqApiPersonalOracleExpress5", scope, new Integer(0x0007));
        scope.put("bqApiSQLNet", scope, new Integer(0x0008));
        // The application type codes run 0 through 6. Five of them equal the client names further
        // down: bqAppTypeDesktopClient and bqDesktopClient are both 1, and PlugIn, Thin, Scheduler
        // and SmartView pair likewise at 2, 3, 4 and 5. A value taken from either set compares
        // equal to its counterpart.
        scope.put("bqAppTypeDesktopClient", scope, new Integer(0x0001));
        scope.put("bqAppTypeMigration", scope, new Integer(0x0006));
        scope.put("bqAppTypePlugInClient", scope, new Integer(0x0002));
        scope.put("bqAppTypeScheduler", scope, new Integer(0x0004));
        scope.put("bqAppTypeSmartViewClient", scope, new Integer(0x0005));
        scope.put("bqAppTypeThinClient", scope, new Integer(0x0003));
        scope.put("bqAppTypeUnknown", scope, new Integer(0x0000));
        // Color entries use six-hex-digit values that fit in 24 bits, so every one stays a
        // positive int. Here bqAqua is 0x00FFFF, which is 65535, and the largest, bqWhite, is
        // 0xFFFFFF, which is 16777215.
        scope.put("bqAqua", scope, new Integer(0x00FFFF));
        // The audit codes cover 1 through 8 once each. Here, as elsewhere, the listed order is
        // alphabetical, so the numbers jump about: bqAuditDataModelRefresh is 8 while bqAuditLogon
        // is 1.
        scope.put("bqAuditDataModelRefresh", scope, new Integer(0x0008));
        scope.put("bqAuditDetailView", scope, new Integer(0x0006));
        scope.put("bqAuditLimitShowValues", scope, new Integer(0x0005));
        scope.put("bqAuditLogoff", scope, new Integer(0x0002));
        scope.put("bqAuditLogon", scope, new Integer(0x0001));
        scope.put("bqAuditNewDataModel", scope, new Integer(0x0007));
        scope.put("bqAuditPostProcess", scope, new Integer(0x0004));
        scope.put("bqAuditPreProcess", scope, new Integer(0x0003));
        // Only two values are defined for this pair, 1 for cluster and 2 for stack. These are the
        // same numbers as bqClusterByY and bqClusterByZ further down.
        scope.put("bqBarLineCluster", scope, new Integer(0x0001));
        scope.put("bqBarLineStack", scope, new Integer(0x0002));
        // Nothing in these values sets a color apart from any other code. bqBlack is 0, the same
        // number as bqApiNone, bqChartTypeNone and bqDataTypeNone, so all of them compare equal in
        // a script.
        scope.put("bqBlack", scope, new Integer(0x000000));
        scope.put("bqBlue", scope, new Integer(0x0000FF));
        scope.put("bqBlueGray", scope, new Integer(0x666699));
        scope.put("bqBrightGreen", scope, new Integer(0x00FF00));
        scope.put("bqBrown", scope, new Integer(0xA52A2A));
        // The brush styles cover 1 through 8 with no gap and no zero entry. Solid is 1, Hollow 2,
        // Horizontal 3 and Vertical 4, then Cross 5, DiagUp 6, DiagDown 7 and DiagCross 8.
        scope.put("bqBrushStyleCross", scope, new Integer(0x0005));
        scope.put("bqBrushStyleDiagCross", scope, new Integer(0x0008));
        scope.put("bqBrushStyleDiagDown", scope, new Integer(0x0007));
        scope.put("bqBrushStyleDiagUp", scope, new Integer(0x0006));
        scope.put("bqBrushStyleHollow", scope, new Integer(0x0002));
        scope.put("bqBrushStyleHorizontal", scope, new Integer(0x0003));
        scope.put("bqBrushStyleSolid", scope, new Integer(0x0001));
        scope.put("bqBrushStyleVertical", scope, new Integer(0x0004));
        // bqButton, at 15, is one of seventeen names scattered through the list that take each
        // number from 1 to 17 exactly once. They run from bqLine at 1 through bqRectangle,
        // bqRoundRectangle, bqOval and onward to bqHyperLink at 17 (0x11). Other groups reuse
        // those same numbers, so bqButton also equals bqDataFunctionPercentOfCategory.
        scope.put("bqButton", scope, new Integer(0x000F));
        // bqChart at 6 belongs to a run with bqDataModel 1, bqQuery 2, bqResults 3, bqTable 4,
        // bqPivot 5, bqDetail 7, bqDashboard 8, bqReport 9 and bqOLAPQuery 10. Together they cover
        // 1 through 10.
        scope.put("bqChart", scope, new Integer(0x0006));
        // These are the only zero-based pair among the chart settings. Primary is 0 and Secondary
        // is 1, while the label orientations and axes that follow start at 1.
        scope.put("bqChartAxisPlotPrimary", scope, new Integer(0x0000));
        scope.put("bqChartAxisPlotSecondary", scope, new Integer(0x0001));
        // The label orientations cover 1 through 4. Rotated-up is 3 and rotated-down is 4, listed
        // out of numeric order because of the alphabetical sort.
        scope.put("bqChartLabelOrientationHorizontal", scope, new Integer(0x0001));
        scope.put("bqChartLabelOrientationRotatedDown", scope, new Integer(0x0004));
        scope.put("bqChartLabelOrientationRotatedUp", scope, new Integer(0x0003));
        scope.put("bqChartLabelOrientationVertical", scope, new Integer(0x0002));
        // The chart types cover 0 (bqChartTypeNone) through 14 (0x0E), with each number used once.
        // For example Area is 5, StackArea 6, Pie 8 and Bubble 14.
        scope.put("bqChartTypeArea", scope, new Integer(0x0005));
        scope.put("bqChartTypeAreaLine", scope, new Integer(0x000B));
        scope.put("bqChartTypeBarLine", scope, new Integer(0x000A));
        scope.put("bqChartTypeBubble", scope, new Integer(0x000E));
        scope.put("bqChartTypeClusterBar", scope, new Integer(0x0007));
        scope.put("bqChartTypeHorizontalBar", scope, new Integer(0x0003));
        scope.put("bqChartTypeHorizontalStackBar", scope, new Integer(0x0004));
        scope.put("bqChartTypeLine", scope, new Integer(0x0009));
        scope.put("bqChartTypeNone", scope, new Integer(0x0000));
        scope.put("bqChartTypePie", scope, new Integer(0x0008));
        scope.put("bqChartTypeRibbon", scope, new Integer(0x000C));
        scope.put("bqChartTypeScatter", scope, new Integer(0x000D));
        scope.put("bqChartTypeStackArea", scope, new Integer(0x0006));
        scope.put("bqChartTypeVerticalBar", scope, new Integer(0x0001));
        scope.put("bqChartTypeVerticalStackBar", scope, new Integer(0x0002));
        // X, Y and Z are 1, 2 and 3, so an axis number is never 0 in this group.
        scope.put("bqChartXAxis", scope, new Integer(0x0001));
        scope.put("bqChartYAxis", scope, new Integer(0x0002));
        scope.put("bqChartZAxis", scope, new Integer(0x0003));
        scope.put("bqCheckBox", scope, new Integer(0x000E));
        scope.put("bqClusterByY", scope, new Integer(0x0001));
        scope.put("bqClusterByZ", scope, new Integer(0x0002));
        // bqColTitleTypeLastEnum is 3, one more than the largest other member of its group
        // (bqColTitleTypeSelector, 2). It therefore equals none of None 0, Normal 1 or Selector 2.
        scope.put("bqColTitleTypeLastEnum", scope, new Integer(0x0003));
        scope.put("bqColTitleTypeNone", scope, new Integer(0x0000));
        scope.put("bqColTitleTypeNormal", scope, new Integer(0x0001));
        scope.put("bqColTitleTypeSelector", scope, new Integer(0x0002));
        // bqColumnNone 0, bqComputedColumn 1, bqStandardColumn 2, bqGroupedColumn 3 and
        // bqDateColumn 4 together cover 0 through 4. They are spread across the list by the
        // alphabetical sort.
        scope.put("bqColumnNone", scope, new Integer(0x0000));
        scope.put("bqComputedColumn", scope, new Integer(0x0001));
        scope.put("bqDarkBlue", scope, new Integer(0x000077));
        scope.put("bqDarkGreen", scope, new Integer(0x003300));
        scope.put("bqDarkRed", scope, new Integer(0x8B0000));
        scope.put("bqDarkTeal", scope, new Integer(0x004848));
        scope.put("bqDarkYellow", scope, new Integer(0xDAA520));
        // The dash styles cover 1 through 5: Solid 1, Dot 2, Dash 3, DotDash 4 and DotDotDash 5.
        scope.put("bqDashStyleDash", scope, new Integer(0x0003));
        scope.put("bqDashStyleDot", scope, new Integer(0x0002));
        scope.put("bqDashStyleDotDash", scope, new Integer(0x0004));
        scope.put("bqDashStyleDotDotDash", scope, new Integer(0x0005));
        scope.put("bqDashStyleSolid", scope, new Integer(0x0001));
        // bqDashboard and bqEIS are both 8, so a script comparing against one of them also matches
        // the other.
        scope.put("bqDashboard", scope, new Integer(0x0008));
        // The data functions cover 1 through 17 (0x11) with no zero; bqDataFunctionNone is 1 and
        // Sum is 2. The sort functions further down use different numbers for similar names:
        // bqSortFunctionAverage is 0 but bqDataFunctionAverage is 3. Values from one group cannot
        // stand in for the other.
        scope.put("bqDataFunctionAverage", scope, new Integer(0x0003));
        scope.put("bqDataFunctionColumnName", scope, new Integer(0x0010));
        scope.put("bqDataFunctionCount", scope, new Integer(0x0004));
        scope.put("bqDataFunctionCountDistinct", scope, new Integer(0x0011));
        scope.put("bqDataFunctionIncrease", scope, new Integer(0x000D));
        scope.put("bqDataFunctionMaximum", scope, new Integer(0x0005));
        scope.put("bqDataFunctionMinimum", scope, new Integer(0x0006));
        scope.put("bqDataFunctionNonNullAverage", scope, new Integer(0x000A));
        scope.put("bqDataFunctionNonNullCount", scope, new Integer(0x000C));
        scope.put("bqDataFunctionNone", scope, new Integer(0x0001));
        scope.put("bqDataFunctionNullCount", scope, new Integer(0x000B));
        scope.put("bqDataFunctionPercentOfCategory", scope, new Integer(0x000F));
        scope.put("bqDataFunctionPercentOfColumn", scope, new Integer(0x0007));
        scope.put("bqDataFunctionPercentOfGrand", scope, new Integer(0x0009));
        scope.put("bqDataFunctionPercentOfIncrease", scope, new Integer(0x000E));
        scope.put("bqDataFunctionPercentOfRow", scope, new Integer(0x0008));
        scope.put("bqDataFunctionSum", scope, new Integer(0x0002));
        scope.put("bqDataModel", scope, new Integer(0x0001));
        // The join options cover 0 through 4, with AllTopics at 0 and AutoJoin at 4.
        scope.put("bqDataModelJoinsOptionAllTopics", scope, new Integer(0x0000));
        scope.put("bqDataModelJoinsOptionAutoJoin", scope, new Integer(0x0004));
        scope.put("bqDataModelJoinsOptionDefJoin", scope, new Integer(0x0003));
        scope.put("bqDataModelJoinsOptionMinTopics", scope, new Integer(0x0001));
        scope.put("bqDataModelJoinsOptionRefTopics", scope, new Integer(0x0002));
        // The data types are None 0, String 1, Integer 2, Number 3 and Date 4.
        scope.put("bqDataTypeDate", scope, new Integer(0x0004));
        scope.put("bqDataTypeInteger", scope, new Integer(0x0002));
        scope.put("bqDataTypeNone", scope, new Integer(0x0000));
        scope.put("bqDataTypeNumber", scope, new Integer(0x0003));
        scope.put("bqDataTypeString", scope, new Integer(0x0001));
        // The database codes cover 0 through 31 (0x1F), each used once. Because of the
        // alphabetical listing, bqDatabaseEssbase sits beside bqDatabaseEssbase4 but holds the
        // highest value, 31. bqDatabaseDB2Olap is 27 (0x1B).
        scope.put("bqDatabaseAS400", scope, new Integer(0x0001));
        scope.put("bqDatabaseBroadbase", scope, new Integer(0x0002));
        scope.put("bqDatabaseDB2", scope, new Integer(0x0003));
        scope.put("bqDatabaseDB2Olap", scope, new Integer(0x001B));
        scope.put("bqDatabaseEssbase", scope, new Integer(0x001F));
        scope.put("bqDatabaseEssbase4", scope, new Integer(0x0004));
        scope.put("bqDatabaseEssbase5", scope, new Integer(0x0005));
        scope.put("bqDatabaseEssbase6", scope, new Integer(0x001D));
        scope.put("bqDatabaseInformix4", scope, new Integer(0x0006));
        scope.put("bqDatabaseInformix5", scope, new Integer(0x0007));
        scope.put("bqDatabaseInformix6", scope, new Integer(0x0008));
        scope.put("bqDatabaseInformix7", scope, new Integer(0x0009));
        scope.put("bqDatabaseIngres", scope, new Integer(0x000A));
        scope.put("bqDatabaseMetaCube", scope, new Integer(0x000B));
        scope.put("bqDatabaseMetacube4", scope, new Integer(0x001C));
        scope.put("bqDatabaseMicrosoftSQLServer6", scope, new Integer(0x000C));
        scope.put("bqDatabaseMicrosoftSQLServer65", scope, new Integer(0x000D));
        scope.put("bqDatabaseMicrosoftSQLServer7", scope, new Integer(0x000E));
        scope.put("bqDatabaseNone", scope, new Integer(0x0000));
        scope.put("bqDatabaseODBC", scope, new Integer(0x000F));
        scope.put("bqDatabaseOLEDB", scope, new Integer(0x0010));
        scope.put("bqDatabaseOracle71", scope, new Integer(0x0011));
        scope.put("bqDatabaseOracle73", scope, new Integer(0x0012));
        scope.put("bqDatabaseOracle8", scope, new Integer(0x0013));
        scope.put("bqDatabaseOracleExpress", scope, new Integer(0x0014));
        scope.put("bqDatabaseRedBrick5Warehouse", scope, new Integer(0x0015));
        scope.put("bqDatabaseRedBrickWarehouse", scope, new Integer(0x0016));
        scope.put("bqDatabaseSQLServer", scope, new Integer(0x0017));
        scope.put("bqDatabaseSybaseSystem", scope, new Integer(0x001E));
        scope.put("bqDatabaseSybaseSystem10", scope, new Integer(0x0018));
        scope.put("bqDatabaseSybaseSystem11", scope, new Integer(0x0019));
        scope.put("bqDatabaseTeraData", scope, new Integer(0x001A));
        scope.put("bqDateColumn", scope, new Integer(0x0004));
        // These three codes run 1 through 3: Cancel, Logoff, Prompt.
        scope.put("bqDbLibCancel", scope, new Integer(0x0001));
        scope.put("bqDbLibLogoff", scope, new Integer(0x0002));
        scope.put("bqDbLibPrompt", scope, new Integer(0x0003));
        // Equals bqAppTypeDesktopClient (1); see the application type codes above.
        scope.put("bqDesktopClient", scope, new Integer(0x0001));
        scope.put("bqDetail", scope, new Integer(0x0007));
        // The view names are bqListView 0, bqTreeView 1, bqStructureView 1, bqDetailView 2 and
        // bqIconView 3. bqTreeView and bqStructureView share 1 and so compare equal.
        scope.put("bqDetailView", scope, new Integer(0x0002));
        // The drill-down display modes run NextLevel 1, AllLevels 2 and LowestLevel 3.
        scope.put("bqDrillDownDisplayAllLevels", scope, new Integer(0x0002));
        scope.put("bqDrillDownDisplayLowestLevel", scope, new Integer(0x0003));
        scope.put("bqDrillDownDisplayNextLevel", scope, new Integer(0x0001));
        // In this group Update is 1, Cancel 2 and New 3, so Cancel is not the lowest value.
        scope.put("bqDrillThroughPromptCancel", scope, new Integer(0x0002));
        scope.put("bqDrillThroughPromptNew", scope, new Integer(0x0003));
        scope.put("bqDrillThroughPromptUpdate", scope, new Integer(0x0001));
        scope.put("bqDropDown", scope, new Integer(0x000A));
        scope.put("bqEIS", scope, new Integer(0x0008));
        scope.put("bqEmbeddedBrowser", scope, new Integer(0x0010));
        scope.put("bqEmbeddedSection", scope, new Integer(0x0007));
        // The encodings cover 1 through 36 (0x24) once each. The Unicode forms take 1 through 8,
        // and the regional encodings start at bqEnc_Arabic_ISO, 9. Vietnamese is 36 even though it
        // is listed before the two WesternEuropean entries, 34 and 35.
        scope.put("bqEnc_Arabic_ISO", scope, new Integer(0x0009));
        scope.put("bqEnc_Arabic_Windows", scope, new Integer(0x000A));
        scope.put("bqEnc_Baltic_ISO", scope, new Integer(0x000B));
        scope.put("bqEnc_Baltic_Windows", scope, new Integer(0x000C));
        scope.put("bqEnc_CentralEuropean_ISO", scope, new Integer(0x000D));
        scope.put("bqEnc_CentralEuropean_Windows", scope, new Integer(0x000E));
        scope.put("bqEnc_Chinese_BIG5", scope, new Integer(0x0012));
        scope.put("bqEnc_Chinese_GB2312", scope, new Integer(0x0010));
        scope.put("bqEnc_Chinese_GBK", scope, new Integer(0x000F));
        scope.put("bqEnc_Chinese_HZ", scope, new Integer(0x0011));
        scope.put("bqEnc_Cyrillic_DOS", scope, new Integer(0x0013));
        scope.put("bqEnc_Cyrillic_ISO", scope, new Integer(0x0014));
        scope.put("bqEnc_Cyrillic_KOI8R", scope, new Integer(0x0015));
        scope.put("bqEnc_Cyrillic_KOI8U", scope, new Integer(0x0016));
        scope.put("bqEnc_Cyrillic_Windows", scope, new Integer(0x0017));
        scope.put("bqEnc_Greek_ISO", scope, new Integer(0x0018));
        scope.put("bqEnc_Greek_Windows", scope, new Integer(0x0019));
        scope.put("bqEnc_Hebrew_Windows", scope, new Integer(0x001A));
        scope.put("bqEnc_Japanese_EUC", scope, new Integer(0x001B));
        scope.put("bqEnc_Japanese_JIS", scope, new Integer(0x001C));
        scope.put("bqEnc_Japanese_ShiftJIS", scope, new Integer(0x001D));
        scope.put("bqEnc_Korean", scope, new Integer(0x001E));
        scope.put("bqEnc_Thai_Windows", scope, new Integer(0x001F));
        scope.put("bqEnc_Turkish_ISO", scope, new Integer(0x0020));
        scope.put("bqEnc_Turkish_Windows", scope, new Integer(0x0021));
        scope.put("bqEnc_Unicode", scope, new Integer(0x0001));
        scope.put("bqEnc_Unicode_UTF16", scope, new Integer(0x0003));
        scope.put("bqEnc_Unicode_UTF16_BigEndian", scope, new Integer(0x0004));
        scope.put("bqEnc_Unicode_UTF16_LittleEndian", scope, new Integer(0x0005));
        scope.put("bqEnc_Unicode_UTF32", scope, new Integer(0x0006));
        scope.put("bqEnc_Unicode_UTF32_BigEndian", scope, new Integer(0x0007));
        scope.put("bqEnc_Unicode_UTF32_LittleEndian", scope, new Integer(0x0008));
        scope.put("bqEnc_Unicode_UTF8", scope, new Integer(0x0002));
        scope.put("bqEnc_Vietnamese_Windows", scope, new Integer(0x0024));
        scope.put("bqEnc_WesternEuropean_ISO", scope, new Integer(0x0022));
        scope.put("bqEnc_WesternEuropean_Windows", scope, new Integer(0x0023));
        // The export formats cover 1 through 10: HTML 1, JPEG 2, Excel2 3, Excel5 4, Text 5, CSV
        // 6, Lotus123 7, PDF 8, OfficeHTML 9 and OfficeMHTML 10.
        scope.put("bqExportFormatCSV", scope, new Integer(0x0006));
        scope.put("bqExportFormatExcel2", scope, new Integer(0x0003));
        scope.put("bqExportFormatExcel5", scope, new Integer(0x0004));
        scope.put("bqExportFormatHTML", scope, new Integer(0x0001));
        scope.put("bqExportFormatJPEG", scope, new Integer(0x0002));
        scope.put("bqExportFormatLotus123", scope, new Integer(0x0007));
        scope.put("bqExportFormatOfficeHTML", scope, new Integer(0x0009));
        scope.put("bqExportFormatOfficeMHTML", scope, new Integer(0x000A));
        scope.put("bqExportFormatPDF", scope, new Integer(0x0008));
        scope.put("bqExportFormatText", scope, new Integer(0x0005));
        // The value rises as the percentage in the name falls: bqFillPattern100 is 0, 75 is 1, 50
        // is 2, 25 is 3 and bqFillPatternNone is 4. A larger number does not mean a larger
        // percentage.
        scope.put("bqFillPattern100", scope, new Integer(0x0000));
        scope.put("bqFillPattern25", scope, new Integer(0x0003));
        scope.put("bqFillPattern50", scope, new Integer(0x0002));
        scope.put("bqFillPattern75", scope, new Integer(0x0001));
        scope.put("bqFillPatternNone", scope, new Integer(0x0004));
        // The font effects cover 0 through 6, with None at 0. The font styles that follow cover 0
        // through 4, so bqFontEffectUnderline and bqFontStyleRegular are both 1.
        scope.put("bqFontEffectNone", scope, new Integer(0x0000));
        scope.put("bqFontEffectOverDouble", scope, new Integer(0x0006));
        scope.put("bqFontEffectOverline", scope, new Integer(0x0005));
        scope.put("bqFontEffectStrikeThrough", scope, new Integer(0x0004));
        scope.put("bqFontEffectSubScript", scope, new Integer(0x0002));
        scope.put("bqFontEffectSuperScript", scope, new Integer(0x0003));
        scope.put("bqFontEffectUnderline", scope, new Integer(0x0001));
        scope.put("bqFontStyleBold", scope, new Integer(0x0002));
        scope.put("bqFontStyleBoldItalic", scope, new Integer(0x0004));
        scope.put("bqFontStyleItalic", scope, new Integer(0x0003));
        scope.put("bqFontStyleNone", scope, new Integer(0x0000));
        scope.put("bqFontStyleRegular", scope, new Integer(0x0001));
        // This is a color value like the others, not a code in a small range. It is 0xFFCC00,
        // which is 16763904.
        scope.put("bqGold", scope, new Integer(0xFFCC00));
        // The graphics file types run BMP 1, GIF 2 and JPEG 3.
        scope.put("bqGraphicsFileTypeBMP", scope, new Integer(0x0001));
        scope.put("bqGraphicsFileTypeGIF", scope, new Integer(0x0002));
        scope.put("bqGraphicsFileTypeJPEG", scope, new Integer(0x0003));
        // In this group a higher number in the name goes with a smaller value. bqGray40 is
        // 0x999999, bqGray50 is 0x7F7F7F and bqGray80 is 0x333333.
        scope.put("bqGray40", scope, new Integer(0x999999));
        scope.put("bqGray50", scope, new Integer(0x7F7F7F));
        scope.put("bqGray80", scope, new Integer(0x333333));
        scope.put("bqGreen", scope, new Integer(0x007700));
        scope.put("bqGroupedColumn", scope, new Integer(0x0003));
        // bqHTMLPageBreakUnitsNone is 3, not 0. The units run Rows 1, Pixels 2, None 3 and Columns
        // 4.
        scope.put("bqHTMLPageBreakUnitsColumns", scope, new Integer(0x0004));
        scope.put("bqHTMLPageBreakUnitsNone", scope, new Integer(0x0003));
        scope.put("bqHTMLPageBreakUnitsPixels", scope, new Integer(0x0002));
        scope.put("bqHTMLPageBreakUnitsRows", scope, new Integer(0x0001));
        // Only two modes are defined: All 1 and Range 2.
        scope.put("bqHTMLPregenerateModeAll", scope, new Integer(0x0001));
        scope.put("bqHTMLPregenerateModeRange", scope, new Integer(0x0002));
        scope.put("bqHorizontalLine", scope, new Integer(0x0008));
        scope.put("bqHyperLink", scope, new Integer(0x0011));
        scope.put("bqIconView", scope, new Integer(0x0003));
        // The import formats run TabText 1, CommaText 2 and Excel 3.
        scope.put("bqImportFormatCommaText", scope, new Integer(0x0002));
        scope.put("bqImportFormatExcel", scope, new Integer(0x0003));
        scope.put("bqImportFormatTabText", scope, new Integer(0x0001));
        scope.put("bqIndigo", scope, new Integer(0x4B0082));
        // The join kinds cover 1 through 9. Property lookup in scripts is case-sensitive, so
        // bqJoinSimplegreaterThanOrEqual (value 6) must be written with exactly the casing used
        // here.
        scope.put("bqJoinLeft", scope, new Integer(0x0007));
        scope.put("bqJoinOuter", scope, new Integer(0x0009));
        scope.put("bqJoinRight", scope, new Integer(0x0008));
        scope.put("bqJoinSimpleEqual", scope, new Integer(0x0001));
        scope.put("bqJoinSimpleGreaterThan", scope, new Integer(0x0005));
        scope.put("bqJoinSimpleLessThan", scope, new Integer(0x0003));
        scope.put("bqJoinSimpleLessThanOrEqual", scope, new Integer(0x0004));
        scope.put("bqJoinSimpleNotEqual", scope, new Integer(0x0002));
        scope.put("bqJoinSimplegreaterThanOrEqual", scope, new Integer(0x0006));
        // The languages cover 1 through 49 (0x31) once each. bqLangUKEnglish is 15 (0x0F), filling
        // the slot between bqLangEnglish 14 and bqLangEstonian 16 even though it is listed near
        // the end.
        scope.put("bqLangAfrikaans", scope, new Integer(0x0001));
        scope.put("bqLangAlbanian", scope, new Integer(0x0002));
        scope.put("bqLangArabic", scope, new Integer(0x0003));
        scope.put("bqLangBasque", scope, new Integer(0x0004));
        scope.put("bqLangCatalan", scope, new Integer(0x0005));
        scope.put("bqLangChinese_GB2312_Sort", scope, new Integer(0x0008));
        scope.put("bqLangChinese_Simp", scope, new Integer(0x0006));
        scope.put("bqLangChinese_Stroke_Sort", scope, new Integer(0x0009));
        scope.put("bqLangChinese_Trad", scope, new Integer(0x0007));
        scope.put("bqLangCroatian", scope, new Integer(0x000A));
        scope.put("bqLangCzech", scope, new Integer(0x000B));
        scope.put("bqLangDanish", scope, new Integer(0x000C));
        scope.put("bqLangDutch", scope, new Integer(0x000D));
        scope.put("bqLangEnglish", scope, new Integer(0x000E));
        scope.put("bqLangEstonian", scope, new Integer(0x0010));
        scope.put("bqLangFinnish", scope, new Integer(0x0011));
        scope.put("bqLangFrench", scope, new Integer(0x0012));
        scope.put("bqLangGerman", scope, new Integer(0x0013));
        scope.put("bqLangGerman_Phonebook_Sort", scope, new Integer(0x0014));
        scope.put("bqLangGreek", scope, new Integer(0x0015));
        scope.put("bqLangHebrew", scope, new Integer(0x0016));
        scope.put("bqLangHungarian", scope, new Integer(0x0017));
        scope.put("bqLangIcelandic", scope, new Integer(0x0018));
        scope.put("bqLangIndonesian", scope, new Integer(0x0019));
        scope.put("bqLangItalian", scope, new Integer(0x001A));
        scope.put("bqLangJapanese", scope, new Integer(0x001B));
        scope.put("bqLangKorean", scope, new Integer(0x001C));
        scope.put("bqLangLatvian", scope, new Integer(0x001D));
        scope.put("bqLangLithuanian", scope, new Integer(0x001E));
        scope.put("bqLangMacedonian", scope, new Integer(0x001F));
        scope.put("bqLangMalay", scope, new Integer(0x0020));
        scope.put("bqLangNorwegian_Bokmal", scope, new Integer(0x0021));
        scope.put("bqLangNorwegian_Nynorsk", scope, new Integer(0x0022));
        scope.put("bqLangPolish", scope, new Integer(0x0023));
        scope.put("bqLangPortuguese", scope, new Integer(0x0024));
        scope.put("bqLangRomanian", scope, new Integer(0x0025));
        scope.put("bqLangRussian", scope, new Integer(0x0026));
        scope.put("bqLangSerbian_Cyrillic", scope, new Integer(0x0027));
        scope.put("bqLangSerbian_Latin", scope, new Integer(0x0028));
        scope.put("bqLangSlovak", scope, new Integer(0x0029));
        scope.put("bqLangSlovenian", scope, new Integer(0x002A));
        scope.put("bqLangSpanish", scope, new Integer(0x002B));
        scope.put("bqLangSpanish_Trad_Sort", scope, new Integer(0x002C));
        scope.put("bqLangSwedish", scope, new Integer(0x002D));
        scope.put("bqLangThai", scope, new Integer(0x002E));
        scope.put("bqLangTurkish", scope, new Integer(0x002F));
        scope.put("bqLangUKEnglish", scope, new Integer(0x000F));
        scope.put("bqLangUkrainian", scope, new Integer(0x0030));
        scope.put("bqLangVietnamese", scope, new Integer(0x0031));
        scope.put("bqLavender", scope, new Integer(0xE6E6FA));
        // The layer moves run Back 1, Backward 2, Forward 3 and Front 4.
        scope.put("bqLayerBack", scope, new Integer(0x0001));
        scope.put("bqLayerBackward", scope, new Integer(0x0002));
        scope.put("bqLayerForward", scope, new Integer(0x0003));
        scope.put("bqLayerFront", scope, new Integer(0x0004));
        scope.put("bqLightBlue", scope, new Integer(0xADD8E6));
        scope.put("bqLightGreen", scope, new Integer(0xCCFFCC));
        scope.put("bqLightOrange", scope, new Integer(0xFF9900));
        scope.put("bqLightTurquoise", scope, new Integer(0xAFEEEE));
        scope.put("bqLightYellow", scope, new Integer(0xFFFF99));
        scope.put("bqLime", scope, new Integer(0x99CC00));
        // The limit operators cover 1 through 13 (0x0D). They differ from the bqOperator names
        // further down: bqLimitOperatorGreaterThan is 5 but bqOperatorGreaterThan is 3. Only Equal
        // (1) and NotEqual (2) match across the two groups.
        scope.put("bqLimitOperatorBeginsWith", scope, new Integer(0x0007));
        scope.put("bqLimitOperatorBetween", scope, new Integer(0x000B));
        scope.put("bqLimitOperatorContains", scope, new Integer(0x0008));
        scope.put("bqLimitOperatorCustomSQL", scope, new Integer(0x000D));
        scope.put("bqLimitOperatorEndsWith", scope, new Integer(0x0009));
        scope.put("bqLimitOperatorEqual", scope, new Integer(0x0001));
        scope.put("bqLimitOperatorGreaterThan", scope, new Integer(0x0005));
        scope.put("bqLimitOperatorGreaterThanOrEqual", scope, new Integer(0x0006));
        scope.put("bqLimitOperatorIsNull", scope, new Integer(0x000C));
        scope.put("bqLimitOperatorLessThan", scope, new Integer(0x0003));
        scope.put("bqLimitOperatorLessThanOrEqual", scope, new Integer(0x0004));
        scope.put("bqLimitOperatorLike", scope, new Integer(0x000A));
        scope.put("bqLimitOperatorNotEqual", scope, new Integer(0x0002));
        // The limit source has two values and the limit value type three. Each starts at 1.
        scope.put("bqLimitSourceDatabase", scope, new Integer(0x0001));
        scope.put("bqLimitSourceFile", scope, new Integer(0x0002));
        scope.put("bqLimitValueTypeAvailable", scope, new Integer(0x0001));
        scope.put("bqLimitValueTypeCustom", scope, new Integer(0x0002));
        scope.put("bqLimitValueTypeSQL", scope, new Integer(0x0003));
        scope.put("bqLine", scope, new Integer(0x0001));
        scope.put("bqListBox", scope, new Integer(0x000B));
        scope.put("bqListView", scope, new Integer(0x0000));
        // AND is 1 and OR is 2; neither uses 0.
        scope.put("bqLogicalOperatorAND", scope, new Integer(0x0001));
        scope.put("bqLogicalOperatorOR", scope, new Integer(0x0002));
        // The marker styles run Diamond 1, Rectangle 2, Circle 3 and Triangle 4.
        scope.put("bqMarkerStyleCircle", scope, new Integer(0x0003));
        scope.put("bqMarkerStyleDiamond", scope, new Integer(0x0001));
        scope.put("bqMarkerStyleRectangle", scope, new Integer(0x0002));
        scope.put("bqMarkerStyleTriangle", scope, new Integer(0x0004));
        scope.put("bqOLAPQuery", scope, new Integer(0x000A));
        scope.put("bqOliveGreen", scope, new Integer(0x333300));
        // The URL targets run New 1, Named 2, Current 3 and Top 4.
        scope.put("bqOpenURLTargetCurrent", scope, new Integer(0x0003));
        scope.put("bqOpenURLTargetNamed", scope, new Integer(0x0002));
        scope.put("bqOpenURLTargetNew", scope, new Integer(0x0001));
        scope.put("bqOpenURLTargetTop", scope, new Integer(0x0004));
        // The comparison operators cover 0 (bqOperatorUndefined, listed later) through 7.
        // GreaterThan is 3 and LessThan is 4 here, unlike the limit operators above.
        scope.put("bqOperatorEqual", scope, new Integer(0x0001));
        scope.put("bqOperatorGreaterThan", scope, new Integer(0x0003));
        scope.put("bqOperatorGreaterThanOrEqual", scope, new Integer(0x0005));
        scope.put("bqOperatorLessThan", scope, new Integer(0x0004));
        scope.put("bqOperatorLessThanOrEqual", scope, new Integer(0x0006));
        scope.put("bqOperatorMatchMember", scope, new Integer(0x0007));
        scope.put("bqOperatorNotEqual", scope, new Integer(0x0002));
        // The operator types cover 0 (Undefined) through 13 (0x0D) once each. For example TopN is
        // 5, BottomN 7 and SubstitutionVariables 13.
        scope.put("bqOperatorTypeBottomN", scope, new Integer(0x0007));
        scope.put("bqOperatorTypeBottomNPercent", scope, new Integer(0x0008));
        scope.put("bqOperatorTypeBottomSum", scope, new Integer(0x000A));
        scope.put("bqOperatorTypeMeasure", scope, new Integer(0x000C));
        scope.put("bqOperatorTypeSelectByMeasure", scope, new Integer(0x0004));
        scope.put("bqOperatorTypeSelectMembers", scope, new Integer(0x0001));
        scope.put("bqOperatorTypeSelectMembersFromDB", scope, new Integer(0x0002));
        scope.put("bqOperatorTypeSelectMembersFromFile", scope, new Integer(0x0003));
        scope.put("bqOperatorTypeSubstitutionVariables", scope, new Integer(0x000D));
        scope.put("bqOperatorTypeTopN", scope, new Integer(0x0005));
        scope.put("bqOperatorTypeTopNPercent", scope, new Integer(0x0006));
        scope.put("bqOperatorTypeTopSum", scope, new Integer(0x0009));
        scope.put("bqOperatorTypeUDA", scope, new Integer(0x000B));
        scope.put("bqOperatorTypeUndefined", scope, new Integer(0x0000));
        scope.put("bqOperatorUndefined", scope, new Integer(0x0000));
        scope.put("bqOrange", scope, new Integer(0xFF6600));
        // Portrait is 0 and Landscape is 1.
        scope.put("bqOrientationLandscape", scope, new Integer(0x0001));
        scope.put("bqOrientationPortrait", scope, new Integer(0x0000));
        scope.put("bqOval", scope, new Integer(0x0004));
        // bqPageBreakBoth is 3, which equals Before 1 combined with After 2 by bitwise OR.
        // bqPageBreakNone is 0.
        scope.put("bqPageBreakAfter", scope, new Integer(0x0002));
        scope.put("bqPageBreakBefore", scope, new Integer(0x0001));
        scope.put("bqPageBreakBoth", scope, new Integer(0x0003));
        scope.put("bqPageBreakNone", scope, new Integer(0x0000));
        scope.put("bqPaleBlue", scope, new Integer(0x99CCFF));
        scope.put("bqPicture", scope, new Integer(0x0006));
        // The picture effects use None 0, Clip 1, Stretch 2 and Tile 4; no entry has the value 3.
        scope.put("bqPictureEffectClip", scope, new Integer(0x0001));
        scope.put("bqPictureEffectNone", scope, new Integer(0x0000));
        scope.put("bqPictureEffectStretch", scope, new Integer(0x0002));
        scope.put("bqPictureEffectTile", scope, new Integer(0x0004));
        scope.put("bqPink", scope, new Integer(0xFF00FF));
        scope.put("bqPivot", scope, new Integer(0x0005));
        // bqPivotLabelDisplayBoth is 3, which equals Top 1 combined with Side 2 by bitwise OR. The
        // label types that follow run Top 1, Side 2 and Fact 3.
        scope.put("bqPivotLabelDisplayBoth", scope, new Integer(0x0003));
        scope.put("bqPivotLabelDisplayNone", scope, new Integer(0x0000));
        scope.put("bqPivotLabelDisplaySide", scope, new Integer(0x0002));
        scope.put("bqPivotLabelDisplayTop", scope, new Integer(0x0001));
        scope.put("bqPivotLabelTypeFact", scope, new Integer(0x0003));
        scope.put("bqPivotLabelTypeSide", scope, new Integer(0x0002));
        scope.put("bqPivotLabelTypeTop", scope, new Integer(0x0001));
        scope.put("bqPluginClient", scope, new Integer(0x0002));
        scope.put("bqPlum", scope, new Integer(0xDDA0DD));
        // The two process targets are CreateTable 1 and AppendToTable 2. The event origins use 0
        // through 2, with Menu at 0.
        scope.put("bqProcessAppendToTable", scope, new Integer(0x0002));
        scope.put("bqProcessCreateTable", scope, new Integer(0x0001));
        scope.put("bqProcessEventOriginMenu", scope, new Integer(0x0000));
        scope.put("bqProcessEventOriginScript", scope, new Integer(0x0002));
        scope.put("bqProcessEventOriginToolbar", scope, new Integer(0x0001));
        scope.put("bqQuery", scope, new Integer(0x0002));
        scope.put("bqRadioButton", scope, new Integer(0x000D));
        scope.put("bqRectangle", scope, new Integer(0x0002));
        scope.put("bqRed", scope, new Integer(0xFF0000));
        // In the refresh modes AfterProcess is 0, Manually 1 and OnActivate 2.
        scope.put("bqRefreshDataAfterProcess", scope, new Integer(0x0000));
        scope.put("bqRefreshDataManually", scope, new Integer(0x0001));
        scope.put("bqRefreshDataOnActivate", scope, new Integer(0x0002));
        scope.put("bqReport", scope, new Integer(0x0009));
        // The repository file types cover 1 through 6, so bqRepositoryDatamodel and
        // bqRepositoryFiletypeOther both equal 1. bqRepositoryStandardQuery is 2 and
        // bqRepositoryStandardQueryReports is 3.
        scope.put("bqRepositoryDatamodel", scope, new Integer(0x0001));
        scope.put("bqRepositoryFiletypeAnalyzer", scope, new Integer(0x0005));
        scope.put("bqRepositoryFiletypeBQY", scope, new Integer(0x0002));
        scope.put("bqRepositoryFiletypeBQYJob", scope, new Integer(0x0003));
        scope.put("bqRepositoryFiletypeOther", scope, new Integer(0x0001));
        scope.put("bqRepositoryFiletypeReports", scope, new Integer(0x0006));
        scope.put("bqRepositoryFiletypeSQRJob", scope, new Integer(0x0004));
        scope.put("bqRepositoryStandardQuery", scope, new Integer(0x0002));
        scope.put("bqRepositoryStandardQueryReports", scope, new Integer(0x0003));
        // The repository toolbars run 0 through 4 and do not match the bqToolbar names further
        // down. bqRepositoryToolbarPaging is 2 but bqToolbarPaging is 5.
        scope.put("bqRepositoryToolbarNavigation", scope, new Integer(0x0003));
        scope.put("bqRepositoryToolbarNone", scope, new Integer(0x0000));
        scope.put("bqRepositoryToolbarPaging", scope, new Integer(0x0002));
        scope.put("bqRepositoryToolbarPagingNavigation", scope, new Integer(0x0004));
        scope.put("bqRepositoryToolbarStandard", scope, new Integer(0x0001));
        scope.put("bqResults", scope, new Integer(0x0003));
        scope.put("bqRose", scope, new Integer(0xFF99CC));
        scope.put("bqRoundRectangle", scope, new Integer(0x0003));
        scope.put("bqScheduler", scope, new Integer(0x0004));
        // The scriptable events cover 1 through 18 (0x12) once each. OnStartup is 1, OnShutdown 2
        // and OnCellDoubleClick 18.
        scope.put("bqScriptableEventsOnActivate", scope, new Integer(0x0003));
        scope.put("bqScriptableEventsOnCellDoubleClick", scope, new Integer(0x0012));
        scope.put("bqScriptableEventsOnChange", scope, new Integer(0x0006));
        scope.put("bqScriptableEventsOnClick", scope, new Integer(0x0009));
        scope.put("bqScriptableEventsOnClientClick", scope, new Integer(0x000E));
        scope.put("bqScriptableEventsOnClientEnter", scope, new Integer(0x000F));
        scope.put("bqScriptableEventsOnClientExit", scope, new Integer(0x0010));
        scope.put("bqScriptableEventsOnClientSelection", scope, new Integer(0x0011));
        scope.put("bqScriptableEventsOnDeactivate", scope, new Integer(0x0004));
        scope.put("bqScriptableEventsOnDoubleClick", scope, new Integer(0x000A));
        scope.put("bqScriptableEventsOnEnter", scope, new Integer(0x0007));
        scope.put("bqScriptableEventsOnExit", scope, new Integer(0x0008));
        scope.put("bqScriptableEventsOnPostProcess", scope, new Integer(0x000D));
        scope.put("bqScriptableEventsOnPreProcess", scope, new Integer(0x000C));
        scope.put("bqScriptableEventsOnRowDoubleClick", scope, new Integer(0x000B));
        scope.put("bqScriptableEventsOnSelection", scope, new Integer(0x0005));
        scope.put("bqScriptableEventsOnShutdown", scope, new Integer(0x0002));
        scope.put("bqScriptableEventsOnStartup", scope, new Integer(0x0001));
        // Never is 0, Always 1 and Automatic 2.
        scope.put("bqScrollbarTypeAlways", scope, new Integer(0x0001));
        scope.put("bqScrollbarTypeAutomatic", scope, new Integer(0x0002));
        scope.put("bqScrollbarTypeNever", scope, new Integer(0x0000));
        scope.put("bqSeaGreen", scope, new Integer(0x2E8B57));
        scope.put("bqShiftCenter", scope, new Integer(0x0002));
        scope.put("bqShiftLeft", scope, new Integer(0x0001));
        scope.put("bqSkyBlue", scope, new Integer(0x87CEEB));
        scope.put("bqSmartViewClient", scope, new Integer(0x0005));
        // Ascending is 1 and descending is 2.
        scope.put("bqSortAscend", scope, new Integer(0x0001));
        scope.put("bqSortDescend", scope, new Integer(0x0002));
        // The sort functions cover 0 through 8, with Average at 0 and CountDistinct at 8.
        scope.put("bqSortFunctionAverage", scope, new Integer(0x0000));
        scope.put("bqSortFunctionCount", scope, new Integer(0x0001));
        scope.put("bqSortFunctionCountDistinct", scope, new Integer(0x0008));
        scope.put("bqSortFunctionMaximum", scope, new Integer(0x0003));
        scope.put("bqSortFunctionMinimum", scope, new Integer(0x0004));
        scope.put("bqSortFunctionNonNullAverage", scope, new Integer(0x0005));
        scope.put("bqSortFunctionNonNullCount", scope, new Integer(0x0006));
        scope.put("bqSortFunctionNullCount", scope, new Integer(0x0007));
        scope.put("bqSortFunctionSum", scope, new Integer(0x0002));
        scope.put("bqStandardColumn", scope, new Integer(0x0002));
        // The states cover 0 (Normal) through 6 (DataModelAnalyze) once each.
        scope.put("bqStateAnalyzeOnly", scope, new Integer(0x0003));
        scope.put("bqStateAnalyzeProcess", scope, new Integer(0x0004));
        scope.put("bqStateDataModelAnalyze", scope, new Integer(0x0006));
        scope.put("bqStateNormal", scope, new Integer(0x0000));
        scope.put("bqStateQueryAnalyze", scope, new Integer(0x0005));
        scope.put("bqStateViewOnly", scope, new Integer(0x0001));
        scope.put("bqStateViewProcess", scope, new Integer(0x0002));
        scope.put("bqStructureView", scope, new Integer(0x0001));
        scope.put("bqTable", scope, new Integer(0x0004));
        scope.put("bqTan", scope, new Integer(0xD2B48C));
        scope.put("bqTeal", scope, new Integer(0x007878));
        scope.put("bqTextBox", scope, new Integer(0x000C));
        scope.put("bqTextLabel", scope, new Integer(0x0005));
        scope.put("bqThinClient", scope, new Integer(0x0003));
        // The time-aware units cover 0 through 8: Value 0, then Year 1 down through Second 7, with
        // Page at 8.
        scope.put("bqTimeAwareDay", scope, new Integer(0x0004));
        scope.put("bqTimeAwareHour", scope, new Integer(0x0005));
        scope.put("bqTimeAwareMinute", scope, new Integer(0x0006));
        scope.put("bqTimeAwareMonth", scope, new Integer(0x0002));
        scope.put("bqTimeAwarePage", scope, new Integer(0x0008));
        scope.put("bqTimeAwareSecond", scope, new Integer(0x0007));
        scope.put("bqTimeAwareValue", scope, new Integer(0x0000));
        scope.put("bqTimeAwareWeek", scope, new Integer(0x0003));
        scope.put("bqTimeAwareYear", scope, new Integer(0x0001));
        // The toolbars cover 1 through 6: Standard 1, Format 2, Sections 3, Navigation 4, Paging 5
        // and PagingNavigation 6.
        scope.put("bqToolbarFormat", scope, new Integer(0x0002));
        scope.put("bqToolbarNavigation", scope, new Integer(0x0004));
        scope.put("bqToolbarPaging", scope, new Integer(0x0005));
        scope.put("bqToolbarPagingNavigation", scope, new Integer(0x0006));
        scope.put("bqToolbarSections", scope, new Integer(0x0003));
        scope.put("bqToolbarStandard", scope, new Integer(0x0001));
        // The topic types cover 0 through 4. bqTopicViewNone, just after them, is also 0.
        scope.put("bqTopicTypeMeta", scope, new Integer(0x0001));
        scope.put("bqTopicTypeNone", scope, new Integer(0x0000));
        scope.put("bqTopicTypeQueryObject", scope, new Integer(0x0004));
        scope.put("bqTopicTypeResults", scope, new Integer(0x0003));
        scope.put("bqTopicTypeStoredProcedure", scope, new Integer(0x0002));
        scope.put("bqTopicViewNone", scope, new Integer(0x0000));
        // bqTransparent is 0xFEFEFE, one less than bqWhite (0xFFFFFF) in each two-digit group, so
        // the two compare unequal.
        scope.put("bqTransparent", scope, new Integer(0xFEFEFE));
        scope.put("bqTreeView", scope, new Integer(0x0001));
        scope.put("bqTurquoise", scope, new Integer(0x40E0D0));
        // Union is 1, Intersection 2, Minus 3 and UnionAll 4.
        scope.put("bqUnion", scope, new Integer(0x0001));
        scope.put("bqUnionAll", scope, new Integer(0x0004));
        scope.put("bqUnionIntersection", scope, new Integer(0x0002));
        scope.put("bqUnionMinus", scope, new Integer(0x0003));
        scope.put("bqVerticalLine", scope, new Integer(0x0009));
        scope.put("bqViolet", scope, new Integer(0x780078));
        scope.put("bqWhite", scope, new Integer(0xFFFFFF));
        // The window states are Normal 0, Minimized 1 and Maximized 2.
        scope.put("bqWindowStateMaximized", scope, new Integer(0x0002));
        scope.put("bqWindowStateMinimized", scope, new Integer(0x0001));
        scope.put("bqWindowStateNormal", scope, new Integer(0x0000));
        // This is the last put, and the method ends without returning a value. A caller that needs
        // more names must add them to the scope after this call, or they will be overwritten by
        // any later call that sets the same names.
        scope.put("bqYellow", scope, new Integer(0xFFFF00));

    }
}
