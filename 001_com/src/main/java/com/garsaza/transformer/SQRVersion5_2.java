/*
 * SQR version with the number 5.2, created reflectively by class name.
 */
package com.garsaza.transformer;

public class SQRVersion5_2 extends SQRVersion
{
    SQRVersion5_2()
    {
        super("SQR Version 5.2",5.2);
    }
}
