// Stand-in for com.garsaza.comutil.ApplicationLog (outside utility library): hands out the
// message source (Msg) of the application.
package com.garsaza.comutil;

public class ApplicationLog {
    public static Msg getMsg() {
        return new Msg();
    }
}
