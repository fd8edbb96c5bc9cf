/*
 * Pairs an int id with display text; the constructor sets both, and both stay public mutable
 * fields afterward.
 */
package com.wl.engine.powerful.camerax.bean;

/**
 * 问题种类
 */

public class ProblemKindBean {

    public int id;

    public String problem_text;

    public ProblemKindBean(int id, String problem_text) {
        this.id = id;
        this.problem_text = problem_text;
    }

}
