/*
 * SQR version with the number 5.1, created reflectively by class name.
 */
package com.garsaza.transformer;

public class SQRVersion5_1 extends SQRVersion
{
    SQRVersion5_1()
    {
        super("SQR Version 5.1",5.1);
    }
}
