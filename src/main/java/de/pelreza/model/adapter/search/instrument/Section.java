package de.pelreza.model.adapter.search.instrument;

/**
 * Header row in the search list; the header text cannot change after construction.
 */
public class Section extends Item {


    // var - vars

    private final String sectionHeader;


    // constr - constructor

    public Section(final String sectionHeader) {
        this.sectionHeader = sectionHeader;
    }



    // get/is - getters and setters

    public String getSectionHeader() {
        return sectionHeader;
    }

}
