/*
 * Builds Person objects by setting their public fields directly, adds one to another's friends
 * list, and prints the first person's name.
 */
package sample;

import java.util.ArrayList;

public class PersonMain {
    public static void main(final String[] args) {
        Person ootsuka = new Person();
        ootsuka.name = "山田太郎";
        ootsuka.birthPlace = "富山";
        ootsuka.friends = new ArrayList<Person>();

        Person sera = new Person();
        sera.name = "佐藤花子";
        sera.birthPlace = "広島";

        Person yoneda = new Person();
        yoneda.name = "";
        yoneda.setName("");

        ootsuka.friends.add(sera);

        p(ootsuka.name);
    }

    /**
     * String.valueOf turns a null argument into the text "null" instead of throwing.
     */
    public static void p(final Object object) {
        System.out.println(String.valueOf(object));
    }
}
