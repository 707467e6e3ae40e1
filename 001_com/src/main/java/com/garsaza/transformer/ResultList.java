/*
 * Holds one ResultVector, created empty at construction, that addElement appends to and getList
 * returns.
 */
package com.garsaza.transformer;

class ResultList {
    protected ResultVector m_list;

    ResultList() {
        m_list = new ResultVector();
    }

    ResultVector getList() {
        return m_list;
    }

    void addElement(Transferable o) {
        m_list.addElement(o);
    }
}
