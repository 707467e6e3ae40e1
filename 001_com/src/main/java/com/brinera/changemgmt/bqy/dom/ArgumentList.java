package com.brinera.changemgmt.bqy.dom;

class ArgumentList
{
  private String[] list;
  private int length;

  public ArgumentList(String[] list)
  {
    // The caller's array is kept and shifted in place by remove.
    this.list = list;
    this.length = list.length;
  }

  public int length()
  {
    return length;
  }

  public void remove(int start, int length)
  {
    // Don't check if start & len are out of range... just assume
    // that parsing was taken care of
    for(int i = start; i < this.length - length; i++)
      list[i] = list[i + length];
    this.length -= length;
  }

  public String remove(int index)
  {
    String elem = list[index];
    remove(index, 1);
    return elem;
  }

  public String item(int index)
  {
    return list[index];
  }
}
