/*
 * CORBA IDL struct that wraps one int value, which defaults to zero.
 */
package nsdb;

public final class Datestamp implements org.omg.CORBA.portable.IDLEntity
{
  public int value = (int)0;

  public Datestamp ()
  {
  } // ctor

  public Datestamp (int _value)
  {
    value = _value;
  } // ctor

} // class Datestamp
