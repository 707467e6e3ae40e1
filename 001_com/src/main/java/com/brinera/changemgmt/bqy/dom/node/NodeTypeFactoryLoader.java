/*
 * Registers node types by handing one shared Map, a string key and a newly built instance to
 * NodeTypeFactory.addNodeType for each known type, then calls NodeTypeFactory.logErrors once at
 * the end. Control runs straight down a single static method with no branches or loops, so the
 * registration order is exactly the textual order. Apart from BQY and OCE, each class name is its
 * key with every dot turned into an underscore, and the entries are kept in case-insensitive key
 * order. This class declares no fields, so the only state involved is the caller's map and
 * whatever NodeTypeFactory itself holds.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BqyDocument;
import com.brinera.changemgmt.bqy.dom.NodeTypeFactory;
import com.brinera.changemgmt.bqy.dom.OceDocument;

import java.util.Map;

/**
 * Holds no fields and only the static loadNodeTypes, so nothing has to be constructed or
 * initialised before calling it. Node classes such as AxisDrawOptions_X are used unqualified and
 * without imports, so they belong to this same package. BqyDocument, OceDocument and
 * NodeTypeFactory come from the parent dom package through the explicit imports.
 */
public class NodeTypeFactoryLoader {
    
    /**
     * The parameter is a raw Map, so the compiler checks neither key nor value types. The same
     * reference m goes unchanged to every addNodeType call and is never reassigned, so all
     * registrations are made against one map. Nothing is returned: the effect lies wholly in those
     * calls and the final logErrors. A null m is not checked here and is passed straight on.
     * Calling the method twice repeats every call with new instances under the same keys; what
     * that does to the map is decided by addNodeType.
     */
    public static void loadNodeTypes (Map m) {
    
    // Each entry follows one pattern: the key string, then a new instance of the class whose name
    // is the key with dots turned into underscores, so "AxisDrawOptions.X" pairs with
    // AxisDrawOptions_X. Every constructor here receives three nulls, so each of these classes has
    // to accept null in all three positions. A constructor that dereferenced an argument would
    // throw a NullPointerException out of loadNodeTypes, leaving every later entry unregistered
    // and logErrors uncalled.
    NodeTypeFactory.addNodeType(m, "AxisDrawOptions.X"  , new AxisDrawOptions_X               (null, null, null));
    NodeTypeFactory.addNodeType(m, "AxisDrawOptions.Y"  , new AxisDrawOptions_Y               (null, null, null));
    // Case after the dot is copied verbatim into the class name, as in "xAxisProps" and
    // AxisProps_xAxisProps. The five AxisProps keys differ only in that part, so each one gets a
    // class of its own.
    NodeTypeFactory.addNodeType(m, "AxisProps.xAxisProps"  , new AxisProps_xAxisProps            (null, null, null));
    NodeTypeFactory.addNodeType(m, "AxisProps.xTimeAxisProps"  , new AxisProps_xTimeAxisProps        (null, null, null));
    NodeTypeFactory.addNodeType(m, "AxisProps.y1AxisProps"  , new AxisProps_y1AxisProps           (null, null, null));
    NodeTypeFactory.addNodeType(m, "AxisProps.yAxisProps"  , new AxisProps_yAxisProps            (null, null, null));
    NodeTypeFactory.addNodeType(m, "AxisProps.zAxisProps"  , new AxisProps_zAxisProps            (null, null, null));
    // Sharing a prefix does not let keys share a class, because the class name carries the whole
    // key. Within this group the suffixes run in case-insensitive order, for example "REGroups"
    // before "ReportBreaks" because 'g' precedes 'p' at the third letter.
    NodeTypeFactory.addNodeType(m, "BaseLabelCollection.Formulas"  , new BaseLabelCollection_Formulas     (null, null, null));
    NodeTypeFactory.addNodeType(m, "BaseLabelCollection.InputDef"  , new BaseLabelCollection_InputDef     (null, null, null));
    NodeTypeFactory.addNodeType(m, "BaseLabelCollection.Keys"  , new BaseLabelCollection_Keys         (null, null, null));
    NodeTypeFactory.addNodeType(m, "BaseLabelCollection.Limits"  , new BaseLabelCollection_Limits       (null, null, null));
    NodeTypeFactory.addNodeType(m, "BaseLabelCollection.MDDFactColl"  , new BaseLabelCollection_MDDFactColl  (null, null, null));
    NodeTypeFactory.addNodeType(m, "BaseLabelCollection.MDDSideColl"  , new BaseLabelCollection_MDDSideColl  (null, null, null));
    NodeTypeFactory.addNodeType(m, "BaseLabelCollection.MDDTopColl"  , new BaseLabelCollection_MDDTopColl   (null, null, null));
    NodeTypeFactory.addNodeType(m, "BaseLabelCollection.MyColl"  , new BaseLabelCollection_MyColl      (null, null, null));
    NodeTypeFactory.addNodeType(m, "BaseLabelCollection.REGroups"  , new BaseLabelCollection_REGroups    (null, null, null));
    NodeTypeFactory.addNodeType(m, "BaseLabelCollection.ReportBreaks"  , new BaseLabelCollection_ReportBreaks    (null, null, null));
    NodeTypeFactory.addNodeType(m, "BaseLabelCollection.SlicerColl"  , new BaseLabelCollection_SlicerColl  (null, null, null));
    NodeTypeFactory.addNodeType(m, "BaseLabelCollection.Visibles"  , new BaseLabelCollection_Visibles     (null, null, null));
    NodeTypeFactory.addNodeType(m, "BaseLabelCollection.WorkTableDef"  , new BaseLabelCollection_WorkTableDef    (null, null, null));
    // A key with two dots, such as "Box.Item.ButtonField", has both dots turned into underscores,
    // giving Box_Item_ButtonField. The three-part Box.Item keys sort ahead of "Box.MyEIS" because
    // 'I' precedes 'M' at the start of the second part.
    NodeTypeFactory.addNodeType(m, "Box.Item.ButtonField"  , new Box_Item_ButtonField             (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.CellField"  , new Box_Item_CellField              (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.ChartField"  , new Box_Item_ChartField             (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.CheckboxField"  , new Box_Item_CheckboxField            (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.ComboField"  , new Box_Item_ComboField               (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.DocUsageField"  , new Box_Item_DocUsageField           (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.HorzLineField"  , new Box_Item_HorzLineField           (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.HyperLinkField"  , new Box_Item_HyperLinkField          (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.InplaceDocCompField"  , new Box_Item_InplaceDocCompField    (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.LineField"  , new Box_Item_LineField               (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.ListField"  , new Box_Item_ListField               (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.OvalField"  , new Box_Item_OvalField               (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.PictField"  , new Box_Item_PictField               (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.PivotField"  , new Box_Item_PivotField              (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.PredefinedField"  , new Box_Item_PredefinedField        (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.QueryLimitField"  , new Box_Item_QueryLimitField        (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.QueryPropertyField"  , new Box_Item_QueryPropertyField     (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.RadioField"  , new Box_Item_RadioField               (null, null, null));
    // Order inside a shared stem is settled letter by letter: "RectField", "ReportField" and
    // "ResultLimitField" follow from 'c' < 'p' < 's' at the third letter, and "RoundRectField"
    // comes after them because 'e' < 'o' at the second.
    NodeTypeFactory.addNodeType(m, "Box.Item.RectField"  , new Box_Item_RectField               (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.ReportField"  , new Box_Item_ReportField             (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.ResultLimitField"  , new Box_Item_ResultLimitField        (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.RoundRectField"  , new Box_Item_RoundRectField          (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.TableField"  , new Box_Item_TableField              (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.TextBoxField"  , new Box_Item_TextBoxField             (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.VertLineField"  , new Box_Item_VertLineField            (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.Item.WebBrowserField"  , new Box_Item_WebBrowserField         (null, null, null));
    // Box.MyEIS and Box.MyPicture are two-part keys under the same "Box" prefix as the three-part
    // Box.Item keys, so the first part of a key does not fix how many parts it has.
    NodeTypeFactory.addNodeType(m, "Box.MyEIS"  , new Box_MyEIS                       (null, null, null));
    NodeTypeFactory.addNodeType(m, "Box.MyPicture"  , new Box_MyPicture                   (null, null, null));
    // BoxSection and BoxTabOrder come after every "Box." key because the character after "Box" is
    // 'S' or 'T' rather than '.', and '.' has a lower code than any letter in either case.
    NodeTypeFactory.addNodeType(m, "BoxSection.Footer"  , new BoxSection_Footer                (null, null, null));
    NodeTypeFactory.addNodeType(m, "BoxSection.Header"  , new BoxSection_Header                (null, null, null));
    NodeTypeFactory.addNodeType(m, "BoxTabOrder.TabOrder"  , new BoxTabOrder_TabOrder            (null, null, null));
    // "BQY" breaks the naming rule: it has no dot and maps to BqyDocument in the
    // com.brinera.changemgmt.bqy.dom package, which is why that class is imported. It is still
    // built with three nulls like every other entry. Under case-insensitive order it falls between
    // "BoxTabOrder.TabOrder" and "BreakSet.Break", since 'o' precedes 'Q' and 'Q' precedes 'r'.
    NodeTypeFactory.addNodeType(m, "BQY"  , new BqyDocument                 (null, null, null));
    // BreakSet entries precede the Bubble entries because, at the second letter, 'r' precedes 'u'.
    NodeTypeFactory.addNodeType(m, "BreakSet.Break"  , new BreakSet_Break                   (null, null, null));
    NodeTypeFactory.addNodeType(m, "BreakSet.Fact"  , new BreakSet_Fact                    (null, null, null));
    NodeTypeFactory.addNodeType(m, "BreakSet.Row"  , new BreakSet_Row                     (null, null, null));
    // The three Bubble prefixes each pair with "Options", a suffix that recurs under
    // DialogPropertiesState, LegendDrawOptions, the Scatter prefixes, SubTitleDrawOptions,
    // TitleDrawOptions, XAxisTitleDrawOptions and YAxisTitleDrawOptions. Each combination is a
    // separate key and class, so a change to BubbleDrawOptions_Options reaches only its own key.
    NodeTypeFactory.addNodeType(m, "BubbleDrawOptions.Options"  , new BubbleDrawOptions_Options        (null, null, null));
    NodeTypeFactory.addNodeType(m, "BubblePlotDrawOptions.Options"  , new BubblePlotDrawOptions_Options    (null, null, null));
    NodeTypeFactory.addNodeType(m, "BubbleSeriesDrawOptions.Options"  , new BubbleSeriesDrawOptions_Options(null, null, null));
    // "Cell.Value" and "Color.Value" share a suffix but map to the distinct classes Cell_Value and
    // Color_Value.
    NodeTypeFactory.addNodeType(m, "Cell.Value"  , new Cell_Value                     (null, null, null));
    NodeTypeFactory.addNodeType(m, "CellStream.CellData"  , new CellStream_CellData            (null, null, null));
    // After the shared "Chart", '.' (code 46) sorts below '2' (code 50), and digits sort below
    // letters, which gives "Chart.charth", then "Chart2class.Chart", then
    // "ChartDataModel.ChartDataModelClass".
    NodeTypeFactory.addNodeType(m, "Chart.charth"  , new Chart_charth                   (null, null, null));
    NodeTypeFactory.addNodeType(m, "Chart2class.Chart"  , new Chart2class_Chart                 (null, null, null));
    NodeTypeFactory.addNodeType(m, "ChartDataModel.ChartDataModelClass"  , new ChartDataModel_ChartDataModelClass(null, null, null));
    // The suffixes "DaOCEPref", "MyDaConn" and "RepConnect" recur under ColCat, FKeyCat,
    // LimitMapSQL, TableCat and TableFilter. DaConn carries only the last two, while ColumnRemarks
    // and TableRemarks pair them with "DMParams". Each combination is its own class, so an edit to
    // ColCat_MyDaConn does not reach FKeyCat_MyDaConn.
    NodeTypeFactory.addNodeType(m, "ColCat.DaOCEPref"  , new ColCat_DaOCEPref                (null, null, null));
    NodeTypeFactory.addNodeType(m, "ColCat.MyDaConn"  , new ColCat_MyDaConn                  (null, null, null));
    NodeTypeFactory.addNodeType(m, "ColCat.RepConnect"  , new ColCat_RepConnect                (null, null, null));
    // "ColColl.Item" follows ColCat because 'a' < 'o' at the fifth letter. "Item" recurs under
    // RowColl and three DaOlap prefixes, each with its own class.
    NodeTypeFactory.addNodeType(m, "ColColl.Item"  , new ColColl_Item                    (null, null, null));
    // Among the thirteen ColItem keys, "Nulls" precedes "NumBytes" because 'l' < 'm', and "Table"
    // precedes "TableAlias" because a key that is a prefix of another sorts first.
    NodeTypeFactory.addNodeType(m, "ColItem.ColAlias"  , new ColItem_ColAlias                (null, null, null));
    NodeTypeFactory.addNodeType(m, "ColItem.ColNum"  , new ColItem_ColNum                  (null, null, null));
    NodeTypeFactory.addNodeType(m, "ColItem.ColType"  , new ColItem_ColType                 (null, null, null));
    NodeTypeFactory.addNodeType(m, "ColItem.Digits"  , new ColItem_Digits                  (null, null, null));
    NodeTypeFactory.addNodeType(m, "ColItem.Name"  , new ColItem_Name                    (null, null, null));
    NodeTypeFactory.addNodeType(m, "ColItem.NativeType"  , new ColItem_NativeType              (null, null, null));
    NodeTypeFactory.addNodeType(m, "ColItem.Nulls"  , new ColItem_Nulls                   (null, null, null));
    NodeTypeFactory.addNodeType(m, "ColItem.NumBytes"  , new ColItem_NumBytes                (null, null, null));
    NodeTypeFactory.addNodeType(m, "ColItem.Owner"  , new ColItem_Owner                   (null, null, null));
    NodeTypeFactory.addNodeType(m, "ColItem.Places"  , new ColItem_Places                  (null, null, null));
    NodeTypeFactory.addNodeType(m, "ColItem.Table"  , new ColItem_Table                   (null, null, null));
    NodeTypeFactory.addNodeType(m, "ColItem.TableAlias"  , new ColItem_TableAlias              (null, null, null));
    NodeTypeFactory.addNodeType(m, "ColItem.Type"  , new ColItem_Type                    (null, null, null));
    // The Color group mixes suffixes that begin in lower and upper case, such as "backColor" and
    // "BgBandColor". They interleave because the order ignores case ("ba" before "Bg" before
    // "Bo"), whereas a case-sensitive sort would put every capitalised suffix first.
    NodeTypeFactory.addNodeType(m, "Color.backColor"  , new Color_backColor                 (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.backOutlineColor"  , new Color_backOutlineColor         (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.backPlaneBackColor"  , new Color_backPlaneBackColor       (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.backPlaneForeColor"  , new Color_backPlaneForeColor       (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.barValueLabelBackColor"  , new Color_barValueLabelBackColor   (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.barValueLabelForeColor"  , new Color_barValueLabelForeColor   (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.BgBandColor"  , new Color_BgBandColor               (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.BgColor"  , new Color_BgColor                   (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.BorderColor"  , new Color_BorderColor                (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.ColDivColor"  , new Color_ColDivColor                (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.ColTextColor"  , new Color_ColTextColor               (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.DataBgBandColor"  , new Color_DataBgBandColor           (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.DataBgColor"  , new Color_DataBgColor               (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.FgColor"  , new Color_FgColor                   (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.FillColor"  , new Color_FillColor                 (null, null, null));
    // "Color.foreColor" follows "Color.FillColor" because 'i' precedes 'o'. A case-sensitive sort
    // would instead put it after all the capitalised suffixes.
    NodeTypeFactory.addNodeType(m, "Color.foreColor"  , new Color_foreColor                 (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.horzPlaneBackColor"  , new Color_horzPlaneBackColor       (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.labelBackColor"  , new Color_labelBackColor            (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.labelForeColor"  , new Color_labelForeColor            (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.legendBoxBackColor"  , new Color_legendBoxBackColor        (null, null, null));
    // "legendBoxDefaultSettingsColor" comes before the two Symbol keys because, after the shared
    // "legendBoxDefaultSettings", 'c' precedes 's'.
    NodeTypeFactory.addNodeType(m, "Color.legendBoxDefaultSettingsColor"  , new Color_legendBoxDefaultSettingsColor(null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.legendBoxDefaultSettingsSymbolBgColor"  , new Color_legendBoxDefaultSettingsSymbolBgColor(null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.legendBoxDefaultSettingsSymbolFgColor"  , new Color_legendBoxDefaultSettingsSymbolFgColor(null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.legendBoxOutlineColor"  , new Color_legendBoxOutlineColor     (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.legendBoxSymbolBgColor"  , new Color_legendBoxSymbolBgColor     (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.legendBoxSymbolFgColor"  , new Color_legendBoxSymbolFgColor     (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.legendBoxTextColor"  , new Color_legendBoxTextColor       (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.LineColor"  , new Color_LineColor                (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.pieValueLabelBackColor"  , new Color_pieValueLabelBackColor   (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.pieValueLabelForeColor"  , new Color_pieValueLabelForeColor   (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.RowDivColor"  , new Color_RowDivColor                (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.RowTextColor"  , new Color_RowTextColor               (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.TabBorderColor"  , new Color_TabBorderColor             (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.TextColor"  , new Color_TextColor                  (null, null, null));
    // "titleBackColor", "TitleBgBandColor", "TitleBgColor", "TitleContentTextColor",
    // "titleForeColor" and "TitleRowDivColor" switch case yet stay in order: "ba" < "bg", then
    // "bgb" < "bgc", then 'c' < 'f' < 'r'.
    NodeTypeFactory.addNodeType(m, "Color.titleBackColor"  , new Color_titleBackColor              (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.TitleBgBandColor"  , new Color_TitleBgBandColor            (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.TitleBgColor"  , new Color_TitleBgColor                (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.TitleContentTextColor"  , new Color_TitleContentTextColor      (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.titleForeColor"  , new Color_titleForeColor              (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.TitleRowDivColor"  , new Color_TitleRowDivColor           (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.transColor"  , new Color_transColor                (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.Value"  , new Color_Value                    (null, null, null));
    NodeTypeFactory.addNodeType(m, "Color.vertPlaneBackColor"  , new Color_vertPlaneBackColor        (null, null, null));
    // ColumnRemarks sorts after Color because 'o' < 'u' at the fourth letter, and ContainerSection
    // follows because 'l' < 'n' at the third.
    NodeTypeFactory.addNodeType(m, "ColumnRemarks.DMParams"  , new ColumnRemarks_DMParams          (null, null, null));
    NodeTypeFactory.addNodeType(m, "ColumnRemarks.MyDaConn"  , new ColumnRemarks_MyDaConn           (null, null, null));
    NodeTypeFactory.addNodeType(m, "ColumnRemarks.RepConnect"  , new ColumnRemarks_RepConnect         (null, null, null));
    NodeTypeFactory.addNodeType(m, "ContainerSection.Body"  , new ContainerSection_Body            (null, null, null));
    NodeTypeFactory.addNodeType(m, "ContainerSection.Collapse"  , new ContainerSection_Collapse        (null, null, null));
    NodeTypeFactory.addNodeType(m, "ContainerSection.Footers"  , new ContainerSection_Footers         (null, null, null));
    NodeTypeFactory.addNodeType(m, "ContainerSection.Headers"  , new ContainerSection_Headers         (null, null, null));
    NodeTypeFactory.addNodeType(m, "ContainerSection.PageProp"  , new ContainerSection_PageProp        (null, null, null));
    // DaConn has two suffixes that also appear in the catalogue groups; its classes
    // DaConn_MyDaConn and DaConn_RepConnect stay separate from them.
    NodeTypeFactory.addNodeType(m, "DaConn.MyDaConn"  , new DaConn_MyDaConn                  (null, null, null));
    NodeTypeFactory.addNodeType(m, "DaConn.RepConnect"  , new DaConn_RepConnect                (null, null, null));
    // "DaOlapDimensionLabel.Item" precedes the two "DaOlapDimensionLabelCollection" keys because
    // '.' sorts below 'C'.
    NodeTypeFactory.addNodeType(m, "DaOlapDimensionLabel.Item"  , new DaOlapDimensionLabel_Item        (null, null, null));
    NodeTypeFactory.addNodeType(m, "DaOlapDimensionLabelCollection.ColumnLabels"  , new DaOlapDimensionLabelCollection_ColumnLabels(null, null, null));
    NodeTypeFactory.addNodeType(m, "DaOlapDimensionLabelCollection.RowsLabels"  , new DaOlapDimensionLabelCollection_RowsLabels(null, null, null));
    NodeTypeFactory.addNodeType(m, "DaOlapLongMemberNameObjArr.Slicer"  , new DaOlapLongMemberNameObjArr_Slicer   (null, null, null));
    // The two DaOlapMemberSelector prefixes are ordered by the letter after "MemberSelector": 'D'
    // in Derived comes before 'P' in PtrArr.
    NodeTypeFactory.addNodeType(m, "DaOlapMemberSelectorDerived.Item"  , new DaOlapMemberSelectorDerived_Item(null, null, null));
    NodeTypeFactory.addNodeType(m, "DaOlapMemberSelectorPtrArr.MemberSelectors"  , new DaOlapMemberSelectorPtrArr_MemberSelectors(null, null, null));
    NodeTypeFactory.addNodeType(m, "DaOlapRequest.request"  , new DaOlapRequest_request           (null, null, null));
    NodeTypeFactory.addNodeType(m, "DaOlapSlicerLongMemberName.Item"  , new DaOlapSlicerLongMemberName_Item(null, null, null));
    // DataComp follows every DaOlap key because, at the third letter, 'o' precedes 't'.
    // DataThreshold precedes DateFormats because 'a' precedes 'e' at the fourth letter.
    NodeTypeFactory.addNodeType(m, "DataComp.MyDataComp"  , new DataComp_MyDataComp               (null, null, null));
    NodeTypeFactory.addNodeType(m, "DataThreshold.Threshold"  , new DataThreshold_Threshold          (null, null, null));
    NodeTypeFactory.addNodeType(m, "DateFormats.DMParams"  , new DateFormats_DMParams            (null, null, null));
    NodeTypeFactory.addNodeType(m, "DerivedView.MyDerivedView"  , new DerivedView_MyDerivedView        (null, null, null));
    NodeTypeFactory.addNodeType(m, "DialogPropertiesState.Options"  , new DialogPropertiesState_Options   (null, null, null));
    // "DM.MyDM" follows "DialogPropertiesState.Options" ('i' < 'm') and precedes
    // "DMCorrSubQryJoin.MyCorrSubQryJoin" because '.' sorts below 'C'.
    NodeTypeFactory.addNodeType(m, "DM.MyDM"  , new DM_MyDM                        (null, null, null));
    NodeTypeFactory.addNodeType(m, "DMCorrSubQryJoin.MyCorrSubQryJoin"  , new DMCorrSubQryJoin_MyCorrSubQryJoin(null, null, null));
    NodeTypeFactory.addNodeType(m, "DMJoin.MyDMJoin"  , new DMJoin_MyDMJoin                  (null, null, null));
    NodeTypeFactory.addNodeType(m, "DMLocalJoin.MyLocalJoin"  , new DMLocalJoin_MyLocalJoin          (null, null, null));
    NodeTypeFactory.addNodeType(m, "DMPath.MyDMPath"  , new DMPath_MyDMPath                  (null, null, null));
    NodeTypeFactory.addNodeType(m, "DMSubQuery.DMSubQry"  , new DMSubQuery_DMSubQry              (null, null, null));
    NodeTypeFactory.addNodeType(m, "DMTab.MyDMTab"  , new DMTab_MyDMTab                    (null, null, null));
    NodeTypeFactory.addNodeType(m, "DMTabCol.Col"  , new DMTabCol_Col                     (null, null, null));
    // Six three-part Doc.Annotation keys map to Doc_Annotation_ classes. DocCompMoniker follows
    // them because '.' sorts below 'C'.
    NodeTypeFactory.addNodeType(m, "Doc.Annotation.DocProtectionInfo"  , new Doc_Annotation_DocProtectionInfo(null, null, null));
    NodeTypeFactory.addNodeType(m, "Doc.Annotation.DocScripts"  , new Doc_Annotation_DocScripts      (null, null, null));
    NodeTypeFactory.addNodeType(m, "Doc.Annotation.DocViewProps"  , new Doc_Annotation_DocViewProps    (null, null, null));
    NodeTypeFactory.addNodeType(m, "Doc.Annotation.ODSDocInfo"  , new Doc_Annotation_ODSDocInfo       (null, null, null));
    NodeTypeFactory.addNodeType(m, "Doc.Annotation.RepositoryInfo"  , new Doc_Annotation_RepositoryInfo   (null, null, null));
    NodeTypeFactory.addNodeType(m, "Doc.Annotation.WebDocInfo"  , new Doc_Annotation_WebDocInfo       (null, null, null));
    NodeTypeFactory.addNodeType(m, "DocCompMoniker.Depend"  , new DocCompMoniker_Depend           (null, null, null));
    NodeTypeFactory.addNodeType(m, "Engine.data"  , new Engine_data                   (null, null, null));
    // The FKeyCat trio mirrors the ColCat one, with its own three classes.
    NodeTypeFactory.addNodeType(m, "FKeyCat.DaOCEPref"  , new FKeyCat_DaOCEPref                (null, null, null));
    NodeTypeFactory.addNodeType(m, "FKeyCat.MyDaConn"  , new FKeyCat_MyDaConn                  (null, null, null));
    NodeTypeFactory.addNodeType(m, "FKeyCat.RepConnect"  , new FKeyCat_RepConnect                (null, null, null));
    // Key and suffix may repeat the same word, as in FlatTable.FlatTable, Image.Image,
    // PageInfo.PageInfo, PrefTbl.PrefTbl and Sieve.Sieve. The class name then doubles the word
    // around an underscore, as in FlatTable_FlatTable.
    NodeTypeFactory.addNodeType(m, "FlatTable.FlatTable"  , new FlatTable_FlatTable               (null, null, null));
    // The six FontProps suffixes all begin in lower case, so case plays no part in their order:
    // "bar", "font", "label", "legend", "pie", "title".
    NodeTypeFactory.addNodeType(m, "FontProps.barValueLabelFontProps"  , new FontProps_barValueLabelFontProps(null, null, null));
    NodeTypeFactory.addNodeType(m, "FontProps.fontProps"  , new FontProps_fontProps              (null, null, null));
    NodeTypeFactory.addNodeType(m, "FontProps.labelFontProps"  , new FontProps_labelFontProps         (null, null, null));
    NodeTypeFactory.addNodeType(m, "FontProps.legendFontProps"  , new FontProps_legendFontProps         (null, null, null));
    NodeTypeFactory.addNodeType(m, "FontProps.pieValueLabelFontProps"  , new FontProps_pieValueLabelFontProps(null, null, null));
    NodeTypeFactory.addNodeType(m, "FontProps.titleFontProps"  , new FontProps_titleFontProps         (null, null, null));
    NodeTypeFactory.addNodeType(m, "Image.Image"  , new Image_Image                    (null, null, null));
    // One-letter suffixes follow the same rule as longer ones: "Label.X" maps to Label_X, and
    // "PvLabel.N" and "PvRule.N" appear further down.
    NodeTypeFactory.addNodeType(m, "Label.Groupby"  , new Label_Groupby                   (null, null, null));
    NodeTypeFactory.addNodeType(m, "Label.MyLabel"  , new Label_MyLabel                   (null, null, null));
    NodeTypeFactory.addNodeType(m, "Label.Size"  , new Label_Size                      (null, null, null));
    NodeTypeFactory.addNodeType(m, "Label.X"  , new Label_X                         (null, null, null));
    NodeTypeFactory.addNodeType(m, "Label.Y"  , new Label_Y                         (null, null, null));
    NodeTypeFactory.addNodeType(m, "LegendDrawOptions.Options"  , new LegendDrawOptions_Options       (null, null, null));
    // LimitMapSQL precedes LimitValuesList because 'm' < 'v', and LongArr follows both because 'i'
    // < 'o' at the second letter.
    NodeTypeFactory.addNodeType(m, "LimitMapSQL.DaOCEPref"  , new LimitMapSQL_DaOCEPref            (null, null, null));
    NodeTypeFactory.addNodeType(m, "LimitMapSQL.MyDaConn"  , new LimitMapSQL_MyDaConn              (null, null, null));
    NodeTypeFactory.addNodeType(m, "LimitMapSQL.RepConnect"  , new LimitMapSQL_RepConnect            (null, null, null));
    NodeTypeFactory.addNodeType(m, "LimitValuesList.LimitValuesList"  , new LimitValuesList_LimitValuesList(null, null, null));
    // Among the eleven LongArr keys, "FactChtTypes", "FactIds", "FactTypes" and "FactWIds" are
    // ordered by the letter after "Fact": c, i, t, w.
    NodeTypeFactory.addNodeType(m, "LongArr.CumeScopes"  , new LongArr_CumeScopes               (null, null, null));
    NodeTypeFactory.addNodeType(m, "LongArr.FactAttrs"  , new LongArr_FactAttrs                (null, null, null));
    NodeTypeFactory.addNodeType(m, "LongArr.FactChtTypes"  , new LongArr_FactChtTypes            (null, null, null));
    NodeTypeFactory.addNodeType(m, "LongArr.FactIds"  , new LongArr_FactIds                  (null, null, null));
    NodeTypeFactory.addNodeType(m, "LongArr.FactTypes"  , new LongArr_FactTypes                (null, null, null));
    NodeTypeFactory.addNodeType(m, "LongArr.FactWIds"  , new LongArr_FactWIds                 (null, null, null));
    NodeTypeFactory.addNodeType(m, "LongArr.FocusNodeIdArr"  , new LongArr_FocusNodeIdArr          (null, null, null));
    NodeTypeFactory.addNodeType(m, "LongArr.HiddenIndexes"  , new LongArr_HiddenIndexes           (null, null, null));
    NodeTypeFactory.addNodeType(m, "LongArr.OutputMap"  , new LongArr_OutputMap                (null, null, null));
    NodeTypeFactory.addNodeType(m, "LongArr.SortPrefAfterNodeIdArr"  , new LongArr_SortPrefAfterNodeIdArr (null, null, null));
    NodeTypeFactory.addNodeType(m, "LongArr.SortPrefNodeIdArr"  , new LongArr_SortPrefNodeIdArr        (null, null, null));
    // Markup, MDDLimit, MDDQry, Morphing and MyPictures are ordered by their second and later
    // letters: "a" < "d", then "DL" < "DQ", then "d" < "o" < "y".
    NodeTypeFactory.addNodeType(m, "Markup.MyMarkup"  , new Markup_MyMarkup                  (null, null, null));
    NodeTypeFactory.addNodeType(m, "MDDLimit.MDDLimit"  , new MDDLimit_MDDLimit                (null, null, null));
    NodeTypeFactory.addNodeType(m, "MDDQry.MyMDDQry"  , new MDDQry_MyMDDQry                   (null, null, null));
    NodeTypeFactory.addNodeType(m, "Morphing.BasicInfo"  , new Morphing_BasicInfo                (null, null, null));
    NodeTypeFactory.addNodeType(m, "MyPictures.MyPictures"  , new MyPictures_MyPictures            (null, null, null));
    // NewAggLimitExp and NewLimitExp share the suffix "LimitExpToken", but each has its own class.
    NodeTypeFactory.addNodeType(m, "NewAggLimitExp.LimitExpToken"  , new NewAggLimitExp_LimitExpToken     (null, null, null));
    NodeTypeFactory.addNodeType(m, "NewLimitExp.LimitExpToken"  , new NewLimitExp_LimitExpToken        (null, null, null));
    // Second exception to the naming rule: "OCE" has no dot and maps to OceDocument in the
    // com.brinera.changemgmt.bqy.dom package. It sorts before "ODSOCEInfo.ODSOCEItem" because 'C'
    // precedes 'D'.
    NodeTypeFactory.addNodeType(m, "OCE"  , new OceDocument                 (null, null, null));
    NodeTypeFactory.addNodeType(m, "ODSOCEInfo.ODSOCEItem"  , new ODSOCEInfo_ODSOCEItem            (null, null, null));
    // The seven OLAPCellGrid keys show again that a shorter key sorts before its longer
    // extensions: "Side" before "SideIndents" and "SideSpans", and "Top" before "TopSpans".
    NodeTypeFactory.addNodeType(m, "OLAPCellGrid.Facts"  , new OLAPCellGrid_Facts                (null, null, null));
    NodeTypeFactory.addNodeType(m, "OLAPCellGrid.Labels"  , new OLAPCellGrid_Labels               (null, null, null));
    NodeTypeFactory.addNodeType(m, "OLAPCellGrid.Side"  , new OLAPCellGrid_Side                 (null, null, null));
    NodeTypeFactory.addNodeType(m, "OLAPCellGrid.SideIndents"  , new OLAPCellGrid_SideIndents         (null, null, null));
    NodeTypeFactory.addNodeType(m, "OLAPCellGrid.SideSpans"  , new OLAPCellGrid_SideSpans           (null, null, null));
    NodeTypeFactory.addNodeType(m, "OLAPCellGrid.Top"  , new OLAPCellGrid_Top                  (null, null, null));
    NodeTypeFactory.addNodeType(m, "OLAPCellGrid.TopSpans"  , new OLAPCellGrid_TopSpans            (null, null, null));
    // In "OLAPQry::NamesSet.variableDimensions" the two-character "::" becomes a single
    // underscore, giving OLAPQry_NamesSet_variableDimensions. "OLAPQry.qry" sorts first because
    // '.' (46) is below ':' (58).
    NodeTypeFactory.addNodeType(m, "OLAPQry.qry"  , new OLAPQry_qry                     (null, null, null));
    NodeTypeFactory.addNodeType(m, "OLAPQry::NamesSet.variableDimensions"  , new OLAPQry_NamesSet_variableDimensions(null, null, null));
    // "OLAPTable.data" and "Engine.data" share a lower-case suffix but are separate keys with
    // separate classes.
    NodeTypeFactory.addNodeType(m, "OLAPTable.data"  , new OLAPTable_data                   (null, null, null));
    NodeTypeFactory.addNodeType(m, "OLAPVisualData.DimGrid"  , new OLAPVisualData_DimGrid            (null, null, null));
    NodeTypeFactory.addNodeType(m, "OLAPVisualData.EntireGrid"  , new OLAPVisualData_EntireGrid         (null, null, null));
    NodeTypeFactory.addNodeType(m, "OLAPVisualData.FactGrid"  , new OLAPVisualData_FactGrid           (null, null, null));
    NodeTypeFactory.addNodeType(m, "OLAPVisualPreferences.pref"  , new OLAPVisualPreferences_pref      (null, null, null));
    // PrDoc sorts before PrefTbl because 'D' (as 'd') precedes 'e' at the third letter.
    NodeTypeFactory.addNodeType(m, "PageInfo.PageInfo"  , new PageInfo_PageInfo                (null, null, null));
    NodeTypeFactory.addNodeType(m, "PrDoc.RptPrinter"  , new PrDoc_RptPrinter                  (null, null, null));
    // Among the eight PrefTbl suffixes, "MyColUIPrefs" precedes "MyUIPrefs" ('c' < 'u'), and the
    // three Qry suffixes run Col, Limit, Pref.
    NodeTypeFactory.addNodeType(m, "PrefTbl.DerivedViewPrefs"  , new PrefTbl_DerivedViewPrefs         (null, null, null));
    NodeTypeFactory.addNodeType(m, "PrefTbl.MyColUIPrefs"  , new PrefTbl_MyColUIPrefs             (null, null, null));
    NodeTypeFactory.addNodeType(m, "PrefTbl.MyUIPrefs"  , new PrefTbl_MyUIPrefs                 (null, null, null));
    NodeTypeFactory.addNodeType(m, "PrefTbl.PrefTbl"  , new PrefTbl_PrefTbl                   (null, null, null));
    NodeTypeFactory.addNodeType(m, "PrefTbl.QryColPrefTbl"  , new PrefTbl_QryColPrefTbl            (null, null, null));
    NodeTypeFactory.addNodeType(m, "PrefTbl.QryLimitPrefTbl"  , new PrefTbl_QryLimitPrefTbl          (null, null, null));
    NodeTypeFactory.addNodeType(m, "PrefTbl.QryPrefTbl"  , new PrefTbl_QryPrefTbl                (null, null, null));
    NodeTypeFactory.addNodeType(m, "PrefTbl.RptPrefTbl"  , new PrefTbl_RptPrefTbl                (null, null, null));
    NodeTypeFactory.addNodeType(m, "PvChart.MyPvChart"  , new PvChart_MyPvChart                 (null, null, null));
    NodeTypeFactory.addNodeType(m, "PvLabel.N"  , new PvLabel_N                      (null, null, null));
    NodeTypeFactory.addNodeType(m, "PvNodeData.Cross"  , new PvNodeData_Cross                (null, null, null));
    // A numeric final part becomes part of the class name, as in PvNodeData_Cross_2. Digits are
    // compared as characters, so "Cross" comes before "Cross.2" and "Cross.3", and a key such as
    // "Cross.10" would sort between "Cross" and "Cross.2" because '1' < '2'.
    NodeTypeFactory.addNodeType(m, "PvNodeData.Cross.2"  , new PvNodeData_Cross_2              (null, null, null));
    NodeTypeFactory.addNodeType(m, "PvNodeData.Cross.3"  , new PvNodeData_Cross_3              (null, null, null));
    NodeTypeFactory.addNodeType(m, "PvNodeData.Master"  , new PvNodeData_Master               (null, null, null));
    NodeTypeFactory.addNodeType(m, "PvNodeData.Master.2"  , new PvNodeData_Master_2             (null, null, null));
    NodeTypeFactory.addNodeType(m, "PvNodeData.Master.3"  , new PvNodeData_Master_3             (null, null, null));
    // PvPref and PvTbl each pair an "MDD" suffix, a "My" suffix and a lower-case "pv" suffix,
    // ordered "md" < "my" < "pv".
    NodeTypeFactory.addNodeType(m, "PvPref.MDDPivotPref"  , new PvPref_MDDPivotPref             (null, null, null));
    NodeTypeFactory.addNodeType(m, "PvPref.MyPvtPref"  , new PvPref_MyPvtPref                 (null, null, null));
    NodeTypeFactory.addNodeType(m, "PvPref.pvPrefh"  , new PvPref_pvPrefh                   (null, null, null));
    NodeTypeFactory.addNodeType(m, "PvRef.PvRef"  , new PvRef_PvRef                      (null, null, null));
    NodeTypeFactory.addNodeType(m, "PvRule.N"  , new PvRule_N                        (null, null, null));
    NodeTypeFactory.addNodeType(m, "PvTbl.MDDPivot"  , new PvTbl_MDDPivot                   (null, null, null));
    NodeTypeFactory.addNodeType(m, "PvTbl.MyPvt"  , new PvTbl_MyPvt                       (null, null, null));
    NodeTypeFactory.addNodeType(m, "PvTbl.pvTblh"  , new PvTbl_pvTblh                     (null, null, null));
    // "Qry.MyQry" and "Qry.UnionQry" precede "QryCol.MyQryCol" because '.' sorts below 'C'.
    NodeTypeFactory.addNodeType(m, "Qry.MyQry"  , new Qry_MyQry                       (null, null, null));
    NodeTypeFactory.addNodeType(m, "Qry.UnionQry"  , new Qry_UnionQry                    (null, null, null));
    NodeTypeFactory.addNodeType(m, "QryCol.MyQryCol"  , new QryCol_MyQryCol                  (null, null, null));
    // Report, Root, RowColl, RowData and Rpt are ordered "re" < "ro" < "rp", with "Root" before
    // "Row" because 'o' < 'w' at the third letter.
    NodeTypeFactory.addNodeType(m, "Report.TheReport"  , new Report_TheReport                  (null, null, null));
    NodeTypeFactory.addNodeType(m, "Root.MyDocument"  , new Root_MyDocument                  (null, null, null));
    NodeTypeFactory.addNodeType(m, "Root.MyResources"  , new Root_MyResources                 (null, null, null));
    NodeTypeFactory.addNodeType(m, "RowColl.Item"  , new RowColl_Item                    (null, null, null));
    NodeTypeFactory.addNodeType(m, "RowData.RowData"  , new RowData_RowData                   (null, null, null));
    // The twelve Rpt.DocComp keys are three-part, with "ChartComp" directly before "ChartComp2"
    // because a key that is a prefix of another sorts first.
    NodeTypeFactory.addNodeType(m, "Rpt.DocComp.BoxComp"  , new Rpt_DocComp_BoxComp               (null, null, null));
    NodeTypeFactory.addNodeType(m, "Rpt.DocComp.ChartComp"  , new Rpt_DocComp_ChartComp             (null, null, null));
    NodeTypeFactory.addNodeType(m, "Rpt.DocComp.ChartComp2"  , new Rpt_DocComp_ChartComp2            (null, null, null));
    NodeTypeFactory.addNodeType(m, "Rpt.DocComp.DataModelComp"  , new Rpt_DocComp_DataModelComp        (null, null, null));
    NodeTypeFactory.addNodeType(m, "Rpt.DocComp.ImportComp"  , new Rpt_DocComp_ImportComp           (null, null, null));
    NodeTypeFactory.addNodeType(m, "Rpt.DocComp.MDDQryComp"  , new Rpt_DocComp_MDDQryComp           (null, null, null));
    NodeTypeFactory.addNodeType(m, "Rpt.DocComp.OLAPComp"  , new Rpt_DocComp_OLAPComp             (null, null, null));
    NodeTypeFactory.addNodeType(m, "Rpt.DocComp.PivotComp"  , new Rpt_DocComp_PivotComp            (null, null, null));
    NodeTypeFactory.addNodeType(m, "Rpt.DocComp.QryComp"  , new Rpt_DocComp_QryComp               (null, null, null));
    NodeTypeFactory.addNodeType(m, "Rpt.DocComp.ReportComp"  , new Rpt_DocComp_ReportComp           (null, null, null));
    NodeTypeFactory.addNodeType(m, "Rpt.DocComp.TableComp"  , new Rpt_DocComp_TableComp             (null, null, null));
    NodeTypeFactory.addNodeType(m, "Rpt.DocComp.TableViewComp"  , new Rpt_DocComp_TableViewComp         (null, null, null));
    // The three Scatter prefixes mirror the three Bubble ones, each with an "Options" suffix and
    // its own class.
    NodeTypeFactory.addNodeType(m, "ScatterDrawOptions.Options"  , new ScatterDrawOptions_Options       (null, null, null));
    NodeTypeFactory.addNodeType(m, "ScatterPlotDrawOptions.Options"  , new ScatterPlotDrawOptions_Options   (null, null, null));
    NodeTypeFactory.addNodeType(m, "ScatterSeriesDrawOptions.Options"  , new ScatterSeriesDrawOptions_Options(null, null, null));
    // "Section.MySection.BoxSection" and "Section.MySection.GroupSection" are three-part keys
    // whose class names carry two underscores.
    NodeTypeFactory.addNodeType(m, "Section.MySection.BoxSection"  , new Section_MySection_BoxSection   (null, null, null));
    NodeTypeFactory.addNodeType(m, "Section.MySection.GroupSection"  , new Section_MySection_GroupSection(null, null, null));
    NodeTypeFactory.addNodeType(m, "Sieve.OwnerLimit"  , new Sieve_OwnerLimit                (null, null, null));
    NodeTypeFactory.addNodeType(m, "Sieve.Sieve"  , new Sieve_Sieve                      (null, null, null));
    NodeTypeFactory.addNodeType(m, "Sieve.TableLimit"  , new Sieve_TableLimit                (null, null, null));
    // Source, SrcSieve and StoreTable are ordered "so" < "sr" < "st", and StoreTable precedes
    // StrArr because 'o' < 'r'.
    NodeTypeFactory.addNodeType(m, "Source.ChtEESource"  , new Source_ChtEESource               (null, null, null));
    NodeTypeFactory.addNodeType(m, "Source.MySource"  , new Source_MySource                  (null, null, null));
    NodeTypeFactory.addNodeType(m, "SrcSieve.MySieve"  , new SrcSieve_MySieve                 (null, null, null));
    NodeTypeFactory.addNodeType(m, "StoreTable.CachedData"  , new StoreTable_CachedData          (null, null, null));
    NodeTypeFactory.addNodeType(m, "StoreTable.MyData"  , new StoreTable_MyData               (null, null, null));
    // The seventeen StrArr keys include near neighbours ordered at a single letter: "SortColumns",
    // "SortDescColumns" and "SortSortColumns" follow from 'c' < 'd' < 's' after "Sort".
    NodeTypeFactory.addNodeType(m, "StrArr.BreakSortColumns"  , new StrArr_BreakSortColumns          (null, null, null));
    NodeTypeFactory.addNodeType(m, "StrArr.BreakSortDescColumns"  , new StrArr_BreakSortDescColumns      (null, null, null));
    NodeTypeFactory.addNodeType(m, "StrArr.EmptyGroupNameArr"  , new StrArr_EmptyGroupNameArr         (null, null, null));
    NodeTypeFactory.addNodeType(m, "StrArr.FactFormulas"  , new StrArr_FactFormulas              (null, null, null));
    NodeTypeFactory.addNodeType(m, "StrArr.FactNames"  , new StrArr_FactNames                 (null, null, null));
    NodeTypeFactory.addNodeType(m, "StrArr.FactUserNames"  , new StrArr_FactUserNames             (null, null, null));
    NodeTypeFactory.addNodeType(m, "StrArr.GroupbySortColumns"  , new StrArr_GroupbySortColumns       (null, null, null));
    NodeTypeFactory.addNodeType(m, "StrArr.GroupbySortDescColumns"  , new StrArr_GroupbySortDescColumns   (null, null, null));
    NodeTypeFactory.addNodeType(m, "StrArr.GroupNameArr"  , new StrArr_GroupNameArr               (null, null, null));
    NodeTypeFactory.addNodeType(m, "StrArr.MappedDimensionsList"  , new StrArr_MappedDimensionsList    (null, null, null));
    NodeTypeFactory.addNodeType(m, "StrArr.MappedTopicsList"  , new StrArr_MappedTopicsList         (null, null, null));
    NodeTypeFactory.addNodeType(m, "StrArr.SortColumns"  , new StrArr_SortColumns               (null, null, null));
    NodeTypeFactory.addNodeType(m, "StrArr.SortDescColumns"  , new StrArr_SortDescColumns           (null, null, null));
    NodeTypeFactory.addNodeType(m, "StrArr.SortSortColumns"  , new StrArr_SortSortColumns           (null, null, null));
    NodeTypeFactory.addNodeType(m, "StrArr.SortSortDescColumns"  , new StrArr_SortSortDescColumns       (null, null, null));
    NodeTypeFactory.addNodeType(m, "StrArr.TableNameList"  , new StrArr_TableNameList             (null, null, null));
    NodeTypeFactory.addNodeType(m, "StrArr.Values"  , new StrArr_Values                   (null, null, null));
    // SubTitleDrawOptions follows StrArr because, at the second letter, 't' precedes 'u'.
    NodeTypeFactory.addNodeType(m, "SubTitleDrawOptions.Options"  , new SubTitleDrawOptions_Options   (null, null, null));
    // TableCat and TableFilter carry the same trio as ColCat, and TableRemarks mirrors
    // ColumnRemarks. Each of these nine entries builds a separate class.
    NodeTypeFactory.addNodeType(m, "TableCat.DaOCEPref"  , new TableCat_DaOCEPref               (null, null, null));
    NodeTypeFactory.addNodeType(m, "TableCat.MyDaConn"  , new TableCat_MyDaConn                 (null, null, null));
    NodeTypeFactory.addNodeType(m, "TableCat.RepConnect"  , new TableCat_RepConnect               (null, null, null));
    NodeTypeFactory.addNodeType(m, "TableFilter.DaOCEPref"  , new TableFilter_DaOCEPref            (null, null, null));
    NodeTypeFactory.addNodeType(m, "TableFilter.MyDaConn"  , new TableFilter_MyDaConn              (null, null, null));
    NodeTypeFactory.addNodeType(m, "TableFilter.RepConnect"  , new TableFilter_RepConnect            (null, null, null));
    NodeTypeFactory.addNodeType(m, "TableRemarks.DMParams"  , new TableRemarks_DMParams            (null, null, null));
    NodeTypeFactory.addNodeType(m, "TableRemarks.MyDaConn"  , new TableRemarks_MyDaConn             (null, null, null));
    NodeTypeFactory.addNodeType(m, "TableRemarks.RepConnect"  , new TableRemarks_RepConnect           (null, null, null));
    // The four TextDrawOptions suffixes are "Legend", "Title", "X" and "Y", and TextDrawOptions_X
    // is distinct from AxisDrawOptions_X.
    NodeTypeFactory.addNodeType(m, "TextDrawOptions.Legend"  , new TextDrawOptions_Legend          (null, null, null));
    NodeTypeFactory.addNodeType(m, "TextDrawOptions.Title"  , new TextDrawOptions_Title           (null, null, null));
    NodeTypeFactory.addNodeType(m, "TextDrawOptions.X"  , new TextDrawOptions_X               (null, null, null));
    NodeTypeFactory.addNodeType(m, "TextDrawOptions.Y"  , new TextDrawOptions_Y               (null, null, null));
    // ThreshFmt precedes the Title prefixes because 'r' < 'i' is false and 'h' < 'i' is true at
    // the second letter, then TitleDrawOptions precedes TitleProps because 'D' comes before 'P'.
    NodeTypeFactory.addNodeType(m, "ThreshFmt.ThreshFmt"  , new ThreshFmt_ThreshFmt              (null, null, null));
    NodeTypeFactory.addNodeType(m, "TitleDrawOptions.Options"  , new TitleDrawOptions_Options       (null, null, null));
    NodeTypeFactory.addNodeType(m, "TitleProps.subTitleProps"  , new TitleProps_subTitleProps         (null, null, null));
    NodeTypeFactory.addNodeType(m, "TitleProps.titleProps"  , new TitleProps_titleProps            (null, null, null));
    // "TypeColl" keys precede "TypeCollEntryData.Entries" because '.' sorts below 'E'.
    NodeTypeFactory.addNodeType(m, "TypeColl.Dimension"  , new TypeColl_Dimension               (null, null, null));
    NodeTypeFactory.addNodeType(m, "TypeColl.GroupTypeColl"  , new TypeColl_GroupTypeColl           (null, null, null));
    NodeTypeFactory.addNodeType(m, "TypeColl.MyTypeColl"  , new TypeColl_MyTypeColl               (null, null, null));
    NodeTypeFactory.addNodeType(m, "TypeCollEntryData.Entries"  , new TypeCollEntryData_Entries       (null, null, null));
    NodeTypeFactory.addNodeType(m, "UnionExp.UnionExpToken"  , new UnionExp_UnionExpToken         (null, null, null));
    NodeTypeFactory.addNodeType(m, "UnionQry.Union"  , new UnionQry_Union                   (null, null, null));
    NodeTypeFactory.addNodeType(m, "UserSpec.MyUserSpec"  , new UserSpec_MyUserSpec               (null, null, null));
    // "WebDocInfo.BasicInfo" shares its suffix with "Morphing.BasicInfo" but maps to its own
    // class. The two axis-title entries after it close the list in order.
    NodeTypeFactory.addNodeType(m, "WebDocInfo.BasicInfo"  , new WebDocInfo_BasicInfo              (null, null, null));
    NodeTypeFactory.addNodeType(m, "XAxisTitleDrawOptions.Options"  , new XAxisTitleDrawOptions_Options (null, null, null));
    NodeTypeFactory.addNodeType(m, "YAxisTitleDrawOptions.Options"  , new YAxisTitleDrawOptions_Options (null, null, null));

    // logErrors runs only after every addNodeType call above has returned normally; if any
    // constructor or registration throws, control leaves the method before this line. It takes no
    // arguments and is not given m, so anything it reports has to come from NodeTypeFactory rather
    // than from this method.
    NodeTypeFactory.logErrors ();
    }
}
