package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

import java.util.HashMap;

/**
 * This class extends BqyNode to provide for convenience methods for attribute manipulation
 */
public class Root_MyResources extends BqyNode {

    /**
     * Constructor
     */
    public Root_MyResources(String name, BaseNode[] children, BaseProperty[] properties) {
        super(name, children, properties);
    }

    public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] properties) {
        return new Root_MyResources(name, children, properties);
    }

    /**
     * This merges images from a specified Root_MyResources instance. Images whose imgUuid is already
     * present in the current set are skipped; the others are added.
     * 
     * @param other Instance of MyResources to merge.
     * @param includeDynamicImages Include dynamic images when merging
     * @return Number of images added
     */
    public int mergeMyResources(Object other, Boolean includeDynamicImages) throws DomException {
        // includeDynamicImages must not be null. This line and the unboxing below both dereference
        // it.
        log.error("includeDynamicImages has type " + includeDynamicImages.getClass().getName());
        // Get my set
        BqyNode[] myImages = findNodesByPattern("MyPictures.MyPictures/Image.Image");

        // Get other set
        String otherImagePattern;
        // When false, only images whose imgIsDynamic is '0' are taken from other.
        if (includeDynamicImages) {
            otherImagePattern = "MyPictures.MyPictures/Image.Image";
        } else {
            otherImagePattern = "MyPictures.MyPictures/Image.Image[imgIsDynamic='0']";
        }
        // other must be a Root_MyResources, or this cast fails.
        BqyNode[] otherImages = ((Root_MyResources)other).findNodesByPattern(otherImagePattern);

        // Make map
        HashMap uuidSeen = new HashMap(myImages.length + otherImages.length);
        // Images without imgUuid are never recorded here, and on the other side they are never
        // merged.
        for (int i=0; i<myImages.length; i++) {
            if (myImages[i].hasProperty("imgUuid")) {
                uuidSeen.put(myImages[i].getProperty("imgUuid").getStringValue(), Boolean.TRUE);
            }
        }

        // Find the MyPictures container node
        BqyNode myPictures = findNodeByPattern("MyPictures.MyPictures");

        // Merge missing nodes
        for (int i=0; i<otherImages.length; i++) {
            if (otherImages[i].hasProperty("imgUuid")) {
                String uuid = otherImages[i].getProperty("imgUuid").getStringValue();
                if (!uuidSeen.containsKey(uuid)) {
                    myPictures.addChild(otherImages[i]);
                    // Recording each added uuid stops a second image with the same uuid in other
                    // from being added twice.
                    uuidSeen.put(uuid, Boolean.TRUE);
                }
            }
        }
        // Update picture count
        int updatedPictureCount = myPictures.getProperty("PictureCount").getDWordValue();
        // updatedPictureCount holds the old PictureCount, read before this write. PictureCount
        // then becomes the actual child count. For example, an old count of 5 and 8 children after
        // merging returns 3 added.
        myPictures.setDWordProperty("PictureCount", myPictures.getChildren().length);
        log.debug("mergeMyResources() updated PictureCount = " + myPictures.getProperty("PictureCount").getDWordValue());
        int added = myPictures.getChildren().length - updatedPictureCount;
        log.debug("mergeMyResources() added " + added + " images");
        return added;
    }
}
