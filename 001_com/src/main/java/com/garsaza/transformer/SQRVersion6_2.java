/*
 * SQR version with the number 6.2, created reflectively by class name.
 */
package com.garsaza.transformer;

public class SQRVersion6_2 extends SQRVersion
{
    SQRVersion6_2()
    {
        super("SQR Version 6.2",6.2);
    }
}
