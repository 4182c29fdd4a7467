/*
 * Holds car items grouped under twenty-six single-letter keys, A through Z, plus a separate hot
 * group, each as its own List<ComCarItem> field. Every group has a plain getter and setter pair,
 * and nothing links the groups, so one item may sit in several lists or in none. A group that was
 * never set stays null, so callers must check before iterating it. Setters keep the list reference
 * they are given, so later changes the caller makes to that list show through the getters.
 */
package com.melvirel.cartownegou.bean;

import java.util.List;

public class BrandItem {
    /**
     * The letter fields A to Z are declared in order, but there is no map or char lookup, so
     * reaching a group by a computed letter means branching over the matching getters.
     */
    private List<ComCarItem> A;
    private List<ComCarItem> B;
    private List<ComCarItem> C;
    private List<ComCarItem> D;
    private List<ComCarItem> E;
    private List<ComCarItem> F;
    private List<ComCarItem> G;
    private List<ComCarItem> H;
    private List<ComCarItem> I;
    private List<ComCarItem> J;
    private List<ComCarItem> K;
    private List<ComCarItem> L;
    private List<ComCarItem> M;
    private List<ComCarItem> N;
    private List<ComCarItem> O;
    private List<ComCarItem> P;
    private List<ComCarItem> Q;
    private List<ComCarItem> R;
    private List<ComCarItem> S;
    private List<ComCarItem> T;
    private List<ComCarItem> U;
    private List<ComCarItem> V;
    private List<ComCarItem> W;
    private List<ComCarItem> X;
    private List<ComCarItem> Y;
    private List<ComCarItem> Z;

    /**
     * The hot group is kept apart from the letter groups and is never merged into any of them
     * here.
     */
    private List<ComCarItem> hot;


    /**
     * Returns the stored hot list itself, so edits made through it change this object's group.
     */
    public List<ComCarItem> getHot() {
        return hot;
    }

    public void setHot(List<ComCarItem> hot) {
        this.hot = hot;
    }

    /**
     * The accessors after getHot start with I, U, V, E and L before the rest follow
     * alphabetically, so find a letter's pair by name rather than by position.
     */
    public List<ComCarItem> getI() {
        return I;
    }

    /**
     * Assigns the given list directly, and passing null returns the group to its unset state.
     */
    public void setI(List<ComCarItem> itemsI) {
        this.I = itemsI;
    }

    public List<ComCarItem> getU() {
        return U;
    }

    public void setU(List<ComCarItem> itemsU) {
        this.U = itemsU;
    }

    public List<ComCarItem> getV() {
        return V;
    }

    public void setV(List<ComCarItem> itemsV) {
        this.V = itemsV;
    }

    public List<ComCarItem> getE() {
        return E;
    }

    public void setE(List<ComCarItem> itemsE) {
        this.E = itemsE;
    }

    public List<ComCarItem> getL() {
        return L;
    }

    public void setL(List<ComCarItem> itemsL) {
        this.L = itemsL;
    }

    public List<ComCarItem> getA() {
        return A;
    }

    public void setA(List<ComCarItem> itemsA) {
        this.A = itemsA;
    }

    public List<ComCarItem> getB() {
        return B;
    }

    public void setB(List<ComCarItem> itemsB) {
        this.B = itemsB;
    }

    public List<ComCarItem> getC() {
        return C;
    }

    public void setC(List<ComCarItem> itemsC) {
        this.C = itemsC;
    }

    public List<ComCarItem> getD() {
        return D;
    }

    public void setD(List<ComCarItem> itemsD) {
        this.D = itemsD;
    }

    public List<ComCarItem> getF() {
        return F;
    }

    public void setF(List<ComCarItem> itemsF) {
        this.F = itemsF;
    }

    public List<ComCarItem> getG() {
        return G;
    }

    public void setG(List<ComCarItem> itemsG) {
        this.G = itemsG;
    }

    public List<ComCarItem> getH() {
        return H;
    }

    public void setH(List<ComCarItem> itemsH) {
        this.H = itemsH;
    }

    public List<ComCarItem> getJ() {
        return J;
    }

    public void setJ(List<ComCarItem> itemsJ) {
        this.J = itemsJ;
    }

    public List<ComCarItem> getK() {
        return K;
    }

    public void setK(List<ComCarItem> itemsK) {
        this.K = itemsK;
    }

    public List<ComCarItem> getM() {
        return M;
    }

    public void setM(List<ComCarItem> itemsM) {
        this.M = itemsM;
    }

    public List<ComCarItem> getN() {
        return N;
    }

    public void setN(List<ComCarItem> itemsN) {
        this.N = itemsN;
    }

    public List<ComCarItem> getO() {
        return O;
    }

    public void setO(List<ComCarItem> itemsO) {
        this.O = itemsO;
    }

    public List<ComCarItem> getP() {
        return P;
    }

    public void setP(List<ComCarItem> itemsP) {
        this.P = itemsP;
    }

    public List<ComCarItem> getQ() {
        return Q;
    }

    public void setQ(List<ComCarItem> itemsQ) {
        this.Q = itemsQ;
    }

    public List<ComCarItem> getR() {
        return R;
    }

    public void setR(List<ComCarItem> itemsR) {
        this.R = itemsR;
    }

    public List<ComCarItem> getS() {
        return S;
    }

    public void setS(List<ComCarItem> itemsS) {
        this.S = itemsS;
    }

    public List<ComCarItem> getT() {
        return T;
    }

    public void setT(List<ComCarItem> itemsT) {
        this.T = itemsT;
    }

    public List<ComCarItem> getW() {
        return W;
    }

    public void setW(List<ComCarItem> itemsW) {
        this.W = itemsW;
    }

    public List<ComCarItem> getX() {
        return X;
    }

    public void setX(List<ComCarItem> itemsX) {
        this.X = itemsX;
    }

    public List<ComCarItem> getY() {
        return Y;
    }

    public void setY(List<ComCarItem> itemsY) {
        this.Y = itemsY;
    }

    /**
     * Z is the last letter group, so adding another group needs a new field plus its own getter
     * and setter here.
     */
    public List<ComCarItem> getZ() {
        return Z;
    }

    public void setZ(List<ComCarItem> itemsZ) {
        this.Z = itemsZ;
    }
}
