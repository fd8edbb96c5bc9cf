/*
 * An empty serializable base type with no members, for JSON model classes to extend.
 */
package com.wl.engine.powerful.camerax.base.net;

import java.io.Serializable;

public abstract class BaseJson implements Serializable{
}
