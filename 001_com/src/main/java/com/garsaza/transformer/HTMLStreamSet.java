package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

/**
 * Bundles one HTML result stream with a list of GIF streams so they can travel together over TRCP
 * and be closed as one set.
 */
class HTMLStreamSet extends Transferable
{

  private NamedResultInputStream m_html;
  private Vector                 m_gifs;


  HTMLStreamSet()
  {
    m_gifs = new Vector();
  }

  /**
   * The given Vector is kept as is, so later changes the caller makes to it show up here.
   */
  HTMLStreamSet( NamedResultInputStream html, Vector gifs )
  {
    m_html = html;
    m_gifs = gifs;
  }

  void setHTML( NamedResultInputStream html )
  {
    m_html = html;
  }

  NamedResultInputStream getHTML()
  {
    return ( m_html );
  }

  NamedResultInputStream getGIF( int index )
  {
    return (NamedResultInputStream)m_gifs.elementAt( index );
  }


  void addGIF( NamedResultInputStream gif )
  {
    m_gifs.addElement( gif );
  }


  int numGIFs()
  {
    return m_gifs.size();
  }

  /**
   * Closes the HTML stream first and then each GIF in index order, skipping null entries.
   */
  void closeAll()
    throws TransformerException
  {
    NamedResultInputStream temp = null;

    temp = getHTML();
    if ( temp != null )
      temp.close();
    int end = numGIFs();
    for ( int i = 0; i < end; i++ )
    {
      temp = getGIF( i );
      if ( temp != null )
        temp.close();
    }

  }


  public void marshal( TRCP stream ) throws Exception
  {
    super.marshal( stream );

    // The HTML stream goes first and the GIF vector second, which is the order unmarshal reads
    // them back.
    stream.sendTransferable( m_html );
    stream.sendVector( m_gifs );
  }


  public void unmarshal( TRCP stream, File temp_dir  ) throws Exception
  {
    super.unmarshal( stream, temp_dir  );

    m_html = (NamedResultInputStream)stream.receiveTransferable( temp_dir  );
    m_gifs = stream.receiveVector( temp_dir  );
  }


  public void print( int level )
  {
    super.print( level );
    printTransferable( level + 1, m_html, "m_html" );
    printVector( level + 1, m_gifs, "m_gifs" );
  }

}
