/*
 * Plain data holder whose fields are public; only name has a setter.
 */
package sample;

import java.util.List;

public class Person {
    public String name;
    public String birthPlace;
    public List<Person> friends;

    public void setName(final String name) {
        this.name = name;
    }
}
