package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Described;
import com.prilenor.one.common.Named;

/**
 * The Database interface provides a means for management of database objects
 */
public interface Database extends Named, Described {}
