package com.brinera.changemgmt.transformer.service.impl;

import com.brinera.changemgmt.transformer.service.db.view.ActionItemView;

import java.util.Comparator;

/**
 * Orders by timeSubmitted ascending, then by actionId ascending, and returns 0 only when both
 * fields match. Arguments of any other type raise ClassCastException.
 */
public class ActionItemViewComparator implements Comparator {
    public int compare( Object object1, Object object2 ){
        ActionItemView aIV1 = (ActionItemView)object1;
        ActionItemView aIV2 = (ActionItemView)object2;

        //return the the result depending on the comparison of the timeSubmitted fields
        if (aIV1.timeSubmitted < aIV2.timeSubmitted) return -1;//less than

        if (aIV1.timeSubmitted == aIV2.timeSubmitted) {//if equal do another comparison on the actionId
            if (aIV1.actionId < aIV2.actionId) return -1;//less than
            if (aIV1.actionId == aIV2.actionId) return 0;
            return 1;//greater than
        }
        
        return 1;//greater than
    }
}
