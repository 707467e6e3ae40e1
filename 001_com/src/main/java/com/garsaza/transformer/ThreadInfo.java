/*
 * A plain record of one thread entry, holding a record type, time stamp, thread id and data. The
 * time stamp is parsed to a long when the record is built, and print writes each field on its own
 * line.
 */
package com.garsaza.transformer;

class ThreadInfo
{

    String    m_rec_type;
    long      m_time_stamp;
    String    m_thread_id;
    String    m_data;

    ThreadInfo(String rec_type, String time_stamp, String thread_id, String data)
    {
        m_rec_type   = rec_type;
        // A time stamp that is not numeric throws NumberFormatException, so no record is built.
        m_time_stamp = Long.parseLong(time_stamp);
        m_thread_id  = thread_id;
        m_data       = data;
    }
    
    void print()
    {
        System.out.println("m_rec_type=" + m_rec_type);
        System.out.println("m_time_stamp=" + m_time_stamp);
        System.out.println("m_thread_id=" + m_thread_id);
        System.out.println("m_data=" + m_data);
    }
    
}
