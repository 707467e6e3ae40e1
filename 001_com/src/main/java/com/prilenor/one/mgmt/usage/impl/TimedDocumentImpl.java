package com.prilenor.one.mgmt.usage.impl;

/**
 * Empty class with no fields, methods or superclass other than Object.
 */
public class TimedDocumentImpl
{
}
