package com.vallevan.thirukkuralyouth;

/**
 * One cell of the class-level grid: the level id sent as "get_id", its label and a third value.
 */
public class Standards_class {
    String id, title, third;

    public Standards_class(String id, String title, String third) {
        this.id = id;
        this.title = title;
        this.third = third;
    }
}
