/*
 * Holds the parameters of a search descriptor as public fields. They are an IBaseObjectMiniInfo,
 * text fields, an array of object type strings, keyword info, three IBooleanFilter values, a start
 * and an end IDate, two int fields and a run of boolean flags. The full constructor assigns every
 * field from its argument, in declaration order, without checks. The no-argument constructor
 * leaves the fields at their Java defaults for the caller to set one by one.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class ISearchDescriptorInfo implements IDLEntity {
    public IBaseObjectMiniInfo miniInfo;
    public String category;
    public boolean recurse;
    /**
     * The constructor stores the caller's array by reference, so later changes the caller makes to
     * that array show through this field.
     */
    public String[] objectTypes;
    public String owner;
    public com.prilenor.one.services.publisher.idl.IKeywordInfo keywords;
    public boolean matchAll;
    public com.prilenor.one.services.publisher.idl.IBooleanFilter browsable;
    public com.prilenor.one.services.publisher.idl.IBooleanFilter expired;
    public com.prilenor.one.common.idl.IDate startDate;
    public com.prilenor.one.common.idl.IDate endDate;
    /**
     * advice and resolveCollections are plain ints, and this class checks no range for either.
     */
    public int advice;
    public int resolveCollections;
    public com.prilenor.one.services.publisher.idl.IBooleanFilter deleted;
    public boolean caseSensitive;
    /**
     * Booleans from here to userAttributes default to false when the no-argument constructor is
     * used.
     */
    public boolean generatedBy;
    public boolean groupJobAndOutput;
    public boolean lookForSubtypes;
    public boolean requiredFiles;
    public boolean resolveLinks;
    public boolean returnChannel;
    public boolean spfOutputHtml;
    public boolean spfOutputOptions;
    public boolean userAttributes;

    /**
     * Parameter order matches field order. Many adjacent parameters share the boolean type, so
     * swapped arguments still compile and silently set the wrong flags.
     */
    public ISearchDescriptorInfo(
            IBaseObjectMiniInfo _miniInfo,
            String _category,
            boolean _recurse,
            String[] _objectTypes,
            String _owner,
            com.prilenor.one.services.publisher.idl.IKeywordInfo _keywords,
            boolean _matchAll,
            com.prilenor.one.services.publisher.idl.IBooleanFilter _browsable,
            com.prilenor.one.services.publisher.idl.IBooleanFilter _expired,
            com.prilenor.one.common.idl.IDate _startDate,
            com.prilenor.one.common.idl.IDate _endDate,
            int _advice,
            int _resolveCollections,
            com.prilenor.one.services.publisher.idl.IBooleanFilter _deleted,
            boolean _caseSensitive,
            boolean _generatedBy,
            boolean _groupJobAndOutput,
            boolean _lookForSubtypes,
            boolean _requiredFiles,
            boolean _resolveLinks,
            boolean _returnChannel,
            boolean _spfOutputHtml,
            boolean _spfOutputOptions,
            boolean _userAttributes
            ) {
        miniInfo = _miniInfo;
        category = _category;
        recurse = _recurse;
        objectTypes = _objectTypes;
        owner = _owner;
        keywords = _keywords;
        matchAll = _matchAll;
        browsable = _browsable;
        expired = _expired;
        startDate = _startDate;
        endDate = _endDate;
        advice = _advice;
        resolveCollections = _resolveCollections;
        deleted = _deleted;
        caseSensitive = _caseSensitive;
        generatedBy = _generatedBy;
        groupJobAndOutput = _groupJobAndOutput;
        lookForSubtypes = _lookForSubtypes;
        requiredFiles = _requiredFiles;
        resolveLinks = _resolveLinks;
        returnChannel = _returnChannel;
        spfOutputHtml = _spfOutputHtml;
        spfOutputOptions = _spfOutputOptions;
        userAttributes = _userAttributes;
    }

    /**
     * Every reference field starts null, each int 0 and each boolean false until assigned.
     */
    public ISearchDescriptorInfo() {
    }
}
