package nsdb.NucFeaturePackage;

/**
 * IDL struct of one qualifier of a feature: its name and value.
 */
public final class Qualifier implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public String value = null;

  public Qualifier ()
  {
  } // ctor

  public Qualifier (String _name, String _value)
  {
    name = _name;
    value = _value;
  } // ctor

} // class Qualifier
