package com.brinera.changemgmt.rhino.fileformats.bqy;

/** This class represents an actual Brio doc section*/
public abstract class Section {

}
