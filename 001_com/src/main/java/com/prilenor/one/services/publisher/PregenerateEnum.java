package com.prilenor.one.services.publisher;

import com.prilenor.one.services.publisher.info.PregenerateEnumInfo;
import com.garsaza.transformer.SectionAttrForPregenEnum;

/**
 * The interface PregenerateEnum represents mutually exclusive values stored in the pregenerate attribute
 * for SQRJob objects.
 *
 */
public interface  PregenerateEnum extends ValueEnumeration {
    /** The value NO_SECTIONS. */
    public static final int NO_SECTIONS  = SectionAttrForPregenEnum.NO_SECTIONS.value();
    /** The value ALL_SECTIONS. */
    public static final int ALL_SECTIONS = SectionAttrForPregenEnum.ALL_SECTIONS.value();
    /** The value SELECTED_SECTIONS. */
    public static final int SELECTED_SECTIONS = SectionAttrForPregenEnum.SELECTED_SECTIONS.value();
    /** The immutable instance corresponding to NO_SECTIONS. */
    public static final PregenerateEnum NO_SECTIONS_ENUM
	= new PregenerateEnumInfo( NO_SECTIONS );
    /** The immutable instance corresponding to ALL_SECTIONS. */
    public static final PregenerateEnum ALL_SECTIONS_ENUM
	= new PregenerateEnumInfo( ALL_SECTIONS );
    /** The immutable instance corresponding to SELECTED_SECTIONS. */
    public static final PregenerateEnum SELECTED_SECTIONS_ENUM
	= new PregenerateEnumInfo( SELECTED_SECTIONS );
}
