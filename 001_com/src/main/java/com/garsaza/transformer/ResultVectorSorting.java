/*
 * Reorders a ResultVector in place by a numeric sort code, using a recursive quicksort whose
 * comparisons all go through compare. compare reads the code from m_sortBy, which sort and
 * sortByPath store before sorting; that field and the lazily created collator are the state kept
 * across calls on one instance. Name, rating and date orders read the sort fields of MiniContainer
 * or MiniOutputGroup elements. Name and rating ties fall back to newest creation date first.
 */
package com.garsaza.transformer;

import java.text.Collator;
import java.util.Date;

/**
 * Class ResultVectorSorting
 *
 */
class ResultVectorSorting {

    //
    // This is the ResultVector which is to be sorted
    //
    private ResultVector m_vector;                   //vector to sort
    /**
     * Codes: 1 name, 2 rating, 3 modification date, 4 creation date, 6 name by collator, 7 job run
     * date, 8 full path (sortByPath). Any other code compares equal and leaves the order unchanged.
     */
    private int m_sortBy;                          //sort method
    private static final int BY_PATH = 8;          //sortByPath's code
    private Collator m_collator;
    private static String className = "ResultVectorSorting";

    /**
     * Create an object to sort the ResultVector specified.
     *
     * @param vector The object to sort.
     */
    public ResultVectorSorting(ResultVector vector) {
        // The vector is held, not copied, so sorting reorders the caller's ResultVector.
        m_vector = vector;
    }

    /**
     * This will sort based on the attribute(s) specified.
     *
     * @param sortBy the sorting method code; 0 means no sorting
     * @param sortVersions determines whether to sort multiple versions
     *  in each MiniVersionedContainer
     *
     * @throws TransformerException
     */
    public void sort(int sortBy, boolean sortVersions) throws TransformerException {

        // Code 0 returns at once: versions are not sorted and m_sortBy keeps its earlier value.
        if (sortBy == 0) {
            return;
        }

        // Each element is followed through any chain of MiniLinks; a null reference ends the chain
        // and is skipped, and versioned containers sort their versions with the same code.
        if (sortVersions) {
            for (int i = 0; i < m_vector.size(); i++) {
                MiniContainer cont = (MiniContainer)m_vector.elementAt(i);
                while (cont instanceof MiniLink) {
                    cont = ((MiniLink)cont).getReferencedContainer();
                }
                if (cont instanceof MiniVersionedContainer) {
                    ((MiniVersionedContainer)cont).sortVersions(sortBy);
                }
            }
        }

        // compare reads this field, so it must be set before QuickSort runs.
        m_sortBy = sortBy;

        // case-insensitive name sort needs a collator
        if (m_sortBy == 6
            && m_collator == null) {
            // The collator uses the default locale and is created once per instance, then reused
            // by later code 6 sorts.
            m_collator = Collator.getInstance();
        }

        // Bounds are inclusive; an empty vector gives right -1 and one element gives right 0, so
        // QuickSort does nothing in either case.
        QuickSort(0, m_vector.size() - 1);
    }

    /**
     * Sorts ContainerPathNames (GetContainerPathNameCommand's result) by their full path.
     */
    public void sortByPath() throws TransformerException {
        // Every element must be a ContainerPathName, since compare casts to it for this code;
        // paths compare with String.compareTo.
        m_sortBy = BY_PATH;
        QuickSort(0, m_vector.size() - 1);
    }

    public static void sort(ResultVector vector, int sortBy, boolean sortVersions)
        throws TransformerException {
            ResultVectorSorting rvs = new ResultVectorSorting(vector);
            rvs.sort(sortBy, sortVersions);
        }

    /**
     * A negative result places o1 before o2; the swapped argument orders below make ratings and
     * dates descending.
     */
    private int compare(Transferable o1, Transferable o2) throws TransformerException {

        int compResult;
        switch (m_sortBy) {
        case 1: // by name
            String name1 = getName(o1);
            String name2 = getName(o2);
            // String.compareTo orders by UTF-16 code unit, so Zeta sorts before alpha.
            compResult = name1.compareTo(name2);
            if (compResult != 0) {
                return compResult;
            } else {
                return compareCreationDates(o1, o2);
            }
        case 6: // by name, using the collator
            String cname1 = getName(o1);
            String cname2 = getName(o2);
            compResult = m_collator.compare(cname1, cname2);
            if (compResult != 0) {
                return compResult;
            } else {
                return compareCreationDates(o1, o2);
            }

            // Note that the order of compare in the cases 2 and 3 are opposite to ensure that
            // the most recent and best rated containing items are at the top of the list...
        case 2: // by rating
            {
                // Reading o2's rating into r1 reverses the order: with o1 rated 5 and o2 rated 3,
                // r1 is 3, r2 is 5, the result is -1 and o1 comes first.
                int r1 = getPublisherRating(o2);
                int r2 = getPublisherRating(o1);
                if ( r1  >  r2) {
                    return 1;
                } else if (r1 < r2) {
                    return -1;
                } else {
                    return compareCreationDates(o1, o2);
                }
            }
        case 3: // by modification date
            return compareDates( getDateLastModified(o2), getDateLastModified(o1) );
        case 4: // by creation date
            return compareCreationDates(o1, o2);
        case 7: // by job run date
            // Run dates sort newest first; on a tie, two MiniOutputCollections with run ids are
            // ordered by id string descending, and anything else compares equal.
            int compareResult =  compareDates(getJobRunDate(o2), getJobRunDate(o1));
            if (compareResult == 0) {
                if (o1 instanceof MiniOutputCollection && o2 instanceof MiniOutputCollection) {
                    Identifier ir1 = ((MiniOutputCollection)o1).getRunId();
                    Identifier ir2 = ((MiniOutputCollection)o2).getRunId();
                    if (ir1 != null && ir2 != null) {
                        return ir2.toString().compareTo(ir1.toString());
                    }
                }
                return 0;
            } else {
                return compareResult;
            }
        case BY_PATH:
            return ((ContainerPathName)o1).getFullPathName().compareTo(((ContainerPathName)o2).getFullPathName());
        default:
            // Unknown codes compare equal, but the partition still swaps equal items, so with
            // three elements the first and last trade places.
            return 0;
        }
    }


    // null dates sort before non-null dates
    private int compareDates(Date date0, Date date1) {
        // Returns 1 when date0 is later, so argument order sets the direction; callers pass the
        // second item's date first to get newest first, which also puts dated items ahead of
        // undated ones.
        if (date0 == null) {
            if (date1 == null) {
                return 0;
            }
            return -1;
        }

        if (date1 == null) {
            return 1;
        }

        if (date0.after(date1)) {
            return 1;
        }

        if (date0.equals(date1)) {
            return 0;
        }

        return -1;
    }

    /**
     * Arguments are swapped so the later creation date comes first: if o1 is newer, compareDates
     * gets o2's older date first, returns -1, and o1 sorts ahead.
     */
    private int compareCreationDates(Transferable o1, Transferable o2) throws TransformerException {
        return compareDates(getDateCreated(o2), getDateCreated(o1));
    }

    /**
     * Only MiniContainer and MiniOutputGroup elements are accepted; any other type throws, naming
     * this class, the method and the element's class, as do the getters below.
     */
    private String getName(Transferable cont) throws TransformerException {
        if (cont instanceof MiniContainer) {
            return ((MiniContainer)cont).getSortName();
        } else if (cont instanceof MiniOutputGroup) {
            return ((MiniOutputGroup)cont).getSortName();
        } else {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_UNEXPECTED_OBJECT_TYPE,
                                                  new Object[] {className, "getName",
                                                               cont.getClass().getName()});
        }
    }


    private int getPublisherRating(Transferable cont) throws TransformerException {
        if (cont instanceof MiniContainer) {
            return ((MiniContainer)cont).getSortRating();
        } else if (cont instanceof MiniOutputGroup) {
            return ((MiniOutputGroup)cont).getSortRating();
        } else {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_UNEXPECTED_OBJECT_TYPE,
                                                  new Object[] {className, "getPublisherRating",
                                                               cont.getClass().getName()});
        }

    }

    private Date getJobRunDate(Transferable cont) throws TransformerException {
        if (cont instanceof MiniContainer) {
            return ((MiniContainer)cont).getSortRunDate();
        } else if (cont instanceof MiniOutputGroup) {
            return ((MiniOutputGroup)cont).getSortRunDate();
        } else {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_UNEXPECTED_OBJECT_TYPE,
                                                  new Object[] {className, "getJobRunDate",
                    cont.getClass().getName()});
        }
    }

    private Date getDateCreated(Transferable cont) throws TransformerException {
        if (cont instanceof MiniContainer) {
            return ((MiniContainer)cont).getSortCreationDate();
        } else if (cont instanceof MiniOutputGroup) {
            return ((MiniOutputGroup)cont).getSortCreationDate();
        } else {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_UNEXPECTED_OBJECT_TYPE,
                                                  new Object[] {className, "getDateCreated", cont.getClass().getName()});
        }
    }

    private Date getDateLastModified(Transferable cont) throws TransformerException {
        if (cont instanceof MiniContainer) {
            return ((MiniContainer)cont).getSortModificationDate();
        } else if (cont instanceof MiniOutputGroup) {
            return ((MiniOutputGroup)cont).getSortModificationDate();
        } else {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_UNEXPECTED_OBJECT_TYPE,
                                                  new Object[] {className, "getDateLastModified",
                    cont.getClass().getName()});
        }
    }

    /**
     * Partitions around the middle element: i scans right past items smaller than the pivot, j
     * scans left past larger ones, and out-of-place pairs are swapped until the indices cross.
     */
    private void QuickSort(int left, int right) throws TransformerException {
        int i = left;
        int j = right;
        Transferable x;
        if ( left < right ) {
            // The pivot is held by reference, so it stays the same object after swaps move it.
            x = m_vector.elementAt( ( left + right ) / 2 );
            while ( i <= j ) {
                // The i < right and j > left guards keep the scans inside the range.
                while ( ( i < right ) && (compare(m_vector.elementAt( i ), x) < 0) ) {
                    i++;
                }
                while ( ( j > left) && (compare(m_vector.elementAt( j ), x) > 0) ) {
                    j--;
                }
                if ( i <= j ) {
                    interchange( i, j );
                    i++;
                    j--;
                }
            }
            // Once the indices cross, left to j and i to right are sorted separately.
            if ( left < j ) {
                QuickSort( left, j );
            }
            if ( i < right ) {
                QuickSort( i, right );
            }
        }
    }

    private void interchange(int i, int j) {
        Transferable tmp;
        tmp = m_vector.elementAt( i );
        m_vector.setElementAt(m_vector.elementAt( j ), i);
        m_vector.setElementAt(tmp, j);
    }
}
