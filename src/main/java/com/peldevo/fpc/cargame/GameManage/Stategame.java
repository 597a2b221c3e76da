/*
 * Game states; Scoredata stops scoring during PAUSE and OVER.
 */
package com.peldevo.fpc.cargame.GameManage;

public enum Stategame {
    PAUSE,OVER,RESUME
}
