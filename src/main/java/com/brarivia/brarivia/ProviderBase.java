package com.brarivia.brarivia;

/**
 * Provider-level counterpart of the other base types.
 */
public abstract class ProviderBase implements co.e_2,
        go.d_2.c_2,
        jo.a_2 {}
