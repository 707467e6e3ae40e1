/*
 * Wraps a BqyNode with typed accessors for its image properties: strings for names, path,
 * extension, import time and uuid, DWord ints for sizes and types, and byte-sized values for two
 * flags. Each getter and setter forwards to the matching inherited helper with a key equal to its
 * method suffix. The constructor passes everything to BqyNode, and newInstance rebuilds this
 * subclass.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * BQY中的Image/Image节点，表示单个Image节点。
 *
 */
public class Image_Image extends BqyNode {
    public Image_Image(String name, BaseNode[] nodes, BaseProperty[] propertys) {
        super(name, nodes, propertys);
    }

    @Override
    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] propertys) {
        return new Image_Image(name, nodes, propertys);
    }
    
    /**
     * height, imgHeight and imgScaleHeight are three separate keys, so setting one never updates
     * the others; the width keys follow the same pattern.
     */
    public int get_height() {
        return this.getDWordPropertyValue("height");
    }
    
    public void set_height(int value) {
        setDWordProperty("height", value);
    }
    
    /**
     * The display name and file name are separate string keys, and neither is derived from the
     * other here.
     */
    public String get_imgDisplayName() {
        return this.getStringPropertyValue("imgDisplayName");
    }
    
    public void set_imgDisplayName(String value) {
        setStringProperty("imgDisplayName", value);
    }
    
    public int get_imgEffect() {
        return this.getDWordPropertyValue("imgEffect");
    }
    
    public void set_imgEffect(int value) {
        setDWordProperty("imgEffect", value);
    }
    
    public String get_imgFileExt() {
        return this.getStringPropertyValue("imgFileExt");
    }
    
    public void set_imgFileExt(String value) {
        setStringProperty("imgFileExt", value);
    }
    
    public String get_imgFileName() {
        return this.getStringPropertyValue("imgFileName");
    }
    
    public void set_imgFileName(String value) {
        setStringProperty("imgFileName", value);
    }
    
    public String get_imgFilePath() {
        return this.getStringPropertyValue("imgFilePath");
    }
    
    public void set_imgFilePath(String value) {
        setStringProperty("imgFilePath", value);
    }
    
    public int get_imgHeight() {
        return this.getDWordPropertyValue("imgHeight");
    }
    
    public void set_imgHeight(int value) {
        setDWordProperty("imgHeight", value);
    }
    
    /**
     * The import time is kept as a plain string; this class neither parses nor formats it.
     */
    public String get_imgImportTime() {
        return this.getStringPropertyValue("imgImportTime");
    }
    
    public void set_imgImportTime(String value) {
        setStringProperty("imgImportTime", value);
    }
    
    /**
     * Read and written with the byte-sized helpers even though the accessors use int, so callers
     * should pass values that fit a byte property.
     */
    public int get_imgIsDynamic() {
        return this.getBytePropertyValue("imgIsDynamic");
    }
    
    public void set_imgIsDynamic(int value) {
        setByteProperty("imgIsDynamic", value);
    }
    
    public int get_imgScaleHeight() {
        return this.getDWordPropertyValue("imgScaleHeight");
    }
    
    public void set_imgScaleHeight(int value) {
        setDWordProperty("imgScaleHeight", value);
    }
    
    public int get_imgScaleWidth() {
        return this.getDWordPropertyValue("imgScaleWidth");
    }
    
    public void set_imgScaleWidth(int value) {
        setDWordProperty("imgScaleWidth", value);
    }
    
    /**
     * The size is an int from the DWord helper, and nothing here keeps it consistent with the file
     * or the dimensions.
     */
    public int get_imgSize() {
        return this.getDWordPropertyValue("imgSize");
    }
    
    public void set_imgSize(int value) {
        setDWordProperty("imgSize", value);
    }
    
    public int get_imgType() {
        return this.getDWordPropertyValue("imgType");
    }
    
    public void set_imgType(int value) {
        setDWordProperty("imgType", value);
    }
    
    public String get_imgUuid() {
        return this.getStringPropertyValue("imgUuid");
    }
    
    public void set_imgUuid(String value) {
        setStringProperty("imgUuid", value);
    }
    
    public int get_imgWidth() {
        return this.getDWordPropertyValue("imgWidth");
    }
    
    public void set_imgWidth(int value) {
        setDWordProperty("imgWidth", value);
    }
    
    /**
     * Like imgIsDynamic, isTrans uses the byte helpers behind an int signature.
     */
    public int get_isTrans() {
        return this.getBytePropertyValue("isTrans");
    }
    
    public void set_isTrans(int value) {
        setByteProperty("isTrans", value);
    }
    
    /**
     * Key "Type" is capitalised and distinct from imgType, so the two store independent values.
     */
    public int get_Type() {
        return this.getDWordPropertyValue("Type");
    }
    
    public void set_Type(int value) {
        setDWordProperty("Type", value);
    }
    
    public int get_width() {
        return this.getDWordPropertyValue("width");
    }
    
    public void set_width(int value) {
        setDWordProperty("width", value);
    }
}
