package com.bravotra.cantonese.network.bean;

/**
 * One entry of a translation reply's alignment map; nothing of it is read yet.
 */
public class Align {
}
