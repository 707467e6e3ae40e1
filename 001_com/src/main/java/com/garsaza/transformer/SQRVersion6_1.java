/*
 * SQR version with the number 6.1, created reflectively by class name.
 */
package com.garsaza.transformer;

public class SQRVersion6_1 extends SQRVersion
{
    SQRVersion6_1()
    {
        super("SQR Version 6.1",6.1);
    }
}
