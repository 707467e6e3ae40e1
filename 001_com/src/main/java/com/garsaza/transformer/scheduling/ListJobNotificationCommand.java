/*
 * Builds one page of job notifications for the caller's page filter, fetching through
 * JobNotificationStorage and collecting the rows into a ResultVector.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.PaginationBean;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.JobNotificationStorage;

import java.sql.SQLException;
import java.util.Vector;

public class ListJobNotificationCommand  extends ListPageFIlterItemCommand {
    public Transferable execute(CommonServices cs) throws TransformerException {
        ResultVector uList = new ResultVector();
        // Keeps fetching until the collected list holds a full page. A null fetch returns null,
        // and an empty fetch returns whatever has been collected so far. A short fetch moves the
        // filter's first item on by one page and fetches again. For example, with 20 per page and
        // 15 rows from item 0, the next fetch starts at item 20 and appends to the same list. The
        // filter's pagination changes in place.
        while (true) {
            JobNotificationStorage storage = new JobNotificationStorage((DBConfig) cs.getConfig());
            Vector dbObjects = null;
            try {
                storage.setPageFilter(pageFilter);
                dbObjects = storage.fetchJobNotifications();
            } catch (SQLException se) {
                cs.log(se);
                throw new TransformerException("ErrorMessages",ErrorMessages.m_CANNOT_GET_SCHEDULED_QUEUE);
            }
            PaginationBean bean = pageFilter.getPagination();
            if (dbObjects == null) {
                return null;
            }
            else if (dbObjects.size() == 0) {
                return uList;
            }
            else {
                for (int i = 0; i < dbObjects.size(); i++) {
                    JobNotificationDTO obj = (JobNotificationDTO) dbObjects.elementAt(i);
                    uList.addElement(obj);
                }
                if (uList.size() >= bean.getItemsPerPage()) {
                    return uList;
                }
                else {
                    bean.setFirstItem(bean.getFirstItem() + bean.getItemsPerPage());
                }
            }
        }
    }
    
    public Transferable execute() throws TransformerException {
        return null;
    }
}
