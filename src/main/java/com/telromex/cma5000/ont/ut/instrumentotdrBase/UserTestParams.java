/*
 * Holds test description strings and an A-to-B direction flag, each with a package-private setter
 * and getter that do no checks, so any value, including null, is stored as given. Every string
 * starts empty and directionAB starts true, so the getters return "" and true until a setter runs.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

class UserTestParams {
    String test="";
    String project="";
    String network="";
    String segment="";

    String cableID="";
    String fiberNumber="";
    String siteA = "";
    String siteB = "";
    String company ="";
    String extension="";

    /**
     * Has the same default as UserSaveParams.directionAB, but the two are separate fields and
     * nothing here copies one into the other.
     */
    boolean directionAB = true;

    void setTest(String testName) {
        test=testName;
    }
    void setProject(String projectName) {
        project=projectName;
    }
    void setNetwork(String networkID) {
        network=networkID;
    }
    void setSegment(String segmentID) {
        segment=segmentID;
    }
    void setCableID(String cableIdentifier) {
        cableID=cableIdentifier;
    }
    void setFiberNumber(String fiberNo) {
        fiberNumber=fiberNo;
    }

    void setSiteA(String siteANo) {
        siteA = siteANo;
    }

    void setSiteB(String siteBNo) {
        siteB = siteBNo;
    }

    void setCompany(String companyName) {
        company = companyName;
    }

    void setExtension(String szExtension) {
        extension = szExtension;
    }

    void setDirectionAB(boolean isAB) {
        directionAB = isAB;
    }

    String getTest() {
        return test;
    }
    String getProject() {
        return project;
    }
    String getNetwork() {
        return network;
    }
    String getSegment() {
        return segment;
    }
    String getCableID() {
        return cableID;
    }

    String getFiberNumber() { return fiberNumber; }

    String getSiteA() {
        return siteA;
    }

    String getSiteB() {
        return siteB;
    }

    String getCompany() {
        return company;
    }

    String getExtension() {
        return extension;
    }

    boolean isDirectionAB() { return directionAB; }
}
