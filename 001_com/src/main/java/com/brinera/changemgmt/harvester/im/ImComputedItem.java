/*
 * Tabular column defined by a formula string, which it prints in dump and stores in its own row
 * keyed by the column's id.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;

public class ImComputedItem extends ImTabularColumn {

    private String formula;


    public ImComputedItem() {
    	super();
        formula = null;
    }


    public ImComputedItem(String name, String formula) {
        // The implicit no-argument super constructor runs first, and only then is the name set.
        setName(name);
        this.formula = formula;
    }


    public String getFormula() {
        return formula;
    }


    public void setFormula(String formula) {
        this.formula = formula;
    }
    
    
    public void dump(PrintStream ps, String indent) {
        String lblSortColumn = isSortColumn() ? "(Sort column)" : "";
        ps.println(indent + "   " + getName() + ", " + formula + ",   " + lblSortColumn);
    }


    public void storeSecondPass(long hpsuTableId, Database database) throws SQLException {
        // The inherited column rows are written first, then the formula row under the same id.
        super.storeSecondPass(hpsuTableId, database);
        database.insertImComputedItem(getId(), formula);
    }

}
