/*
 * Base for one registration step: each step keeps the Registration whose shared fields it reads
 * and writes, and Registration calls run on each in list order.
 */
package com.torberia.socialidsdk.registration.tasks;

import com.torberia.socialidsdk.exceptions.SocialIdException;

import java.io.IOException;

public abstract class RegistrationTask {

    protected Registration mRegistration;

    public RegistrationTask(Registration registration) {
        mRegistration = registration;
    }

    abstract void run() throws IOException, SocialIdException;
}
