package com.lorvevex.android.syncadaptercontact;

/**
 * One phone-book contact as kept in contactServerTable. status is "inserted", "updated" or
 * "uploaded"; newName and newNumber hold the changed values of an updated contact.
 */
public class ContactInner {

    private String numberId;

    private String name;

    private String phonenumber;

    private String status;

    private String newName;

    private String newNumber;

    public String getNumberId() {
        return numberId;
    }

    public void setNumberId(String numberId) {
        this.numberId = numberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNewName() {
        return newName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public String getNewNumber() {
        return newNumber;
    }

    public void setNewNumber(String newNumber) {
        this.newNumber = newNumber;
    }
}
