package com.galvedex.todos.Commons;

import java.io.File;

/**
 * Values shared between the steps of the flow.
 */
public class Commons {

    // Set by Profile_1 when an avatar is picked; null until then.
    public static File avatarImage;
}
