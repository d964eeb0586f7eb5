package type;

/**
 * IDL struct referring to an entry of a database: the database name and the entry id.
 */
public final class DbXref implements org.omg.CORBA.portable.IDLEntity
{
  public String database_name = null;
  public String entry_id = null;

  public DbXref ()
  {
  } // ctor

  public DbXref (String _database_name, String _entry_id)
  {
    database_name = _database_name;
    entry_id = _entry_id;
  } // ctor

} // class DbXref
