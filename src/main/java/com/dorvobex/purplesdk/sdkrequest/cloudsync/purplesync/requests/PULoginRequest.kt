/*
 * Starts cloud account requests: login, registration, forgot and reset password, account deletion
 * and password change. Callers use a nested builder whose setters collect values and skip blank
 * strings. Its execute copies them into a new CloudConfiguration, creates a fresh PULoginRequest,
 * copies the two listeners onto it and calls the matching private method. That method passes the
 * values, with an object built from this instance, to a CloudCredentialChecker method or straight
 * to an action; when that call yields null, the error listener gets code 6. The callback classes
 * in this package read both listeners from the PULoginRequest they are given.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders.PCloudLoginRequestBuilder
import app.config2.CloudConfiguration
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.remote.UserSessionRepository
import app.api.CloudCredentialChecker

class PULoginRequest : KoinComponent {

    /**
     * Resolved from the Koin container through KoinComponent.get on first access, not when the
     * request is built.
     */
    val psCloudApiRepository: UserSessionRepository by lazy { get<UserSessionRepository>() }

    /**
     * Read by the callback classes to report failures; it stays null until set, and every shown
     * use goes through ?. so with no listener errors go nowhere.
     */
    var hErrorListener: ((PSCloudError) -> Unit)? = null
    /**
     * Receives a response code and body; the callbacks pass 200 for the password and delete flows,
     * 1 for login and 4 for registration.
     */
    var hSuccessListener: ((responseCode: Int, response: String) -> Unit)? = null

    /**
     * Passes base URL, email and password with a login function to checkCredentials; a null result
     * reports code 6, with the same message on the error and on its exception.
     */
    private fun loginCloudUser(
        request: CloudConfiguration
    ) {
        CloudCredentialChecker.checkCredentials(
            request.baseUrl,
            request.email,
            request.password,
            LoginCloudUserFunction(this)
        )
            ?: hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
    }

    private fun registerCloudUser(
        cloudConfiguration: CloudConfiguration
    ) {
        // Copied into local vals so the null checks below can smart-cast them to String, which
        // Kotlin does not allow on mutable properties of another object.
        val baseUrl = cloudConfiguration.baseUrl
        val firstName = cloudConfiguration.firstName
        val lastName = cloudConfiguration.lastName
        val email = cloudConfiguration.email
        val password = cloudConfiguration.password
        val registerAction = RegisterCloudUserAction(
            this
        )
        // The request is only sent when every value is present
        (if (baseUrl != null && firstName != null && lastName != null && email != null && password != null) {
            registerAction.invoke(
                baseUrl,
                firstName,
                lastName,
                email,
                password
            )
        } else {
            // The elvis fires for any missing value, and also if invoke itself returns null.
            // Example: setFirstName(" ") leaves firstName null in the builder, so this branch
            // yields null and the error listener gets code 6.
            null
        }) ?: hErrorListener?.invoke(
            PSCloudError(
                IllegalStateException("Do not forget to pass required credential"),
                6,
                "Do not forget to pass required credential"
            )
        )
    }

    private fun forgetPasswordCloudUser(
        payload: CloudConfiguration
    ) {
        val email = payload.email
        // Only the base URL and the email go to checkForgotPassword; a null result reports code 6.
        CloudCredentialChecker.checkForgotPassword(payload.baseUrl, email, ForgotPasswordLambda(this))
            ?: hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
    }

    private fun resetPasswordCloudUser(
        payload: CloudConfiguration
    ) {
        // New and confirm password are both passed on as given, after base URL and email; a null
        // result reports code 6.
        CloudCredentialChecker.checkResetPassword(
            payload.baseUrl,
            payload.email,
            payload.newPassword, payload.confirmPassword, ResetPasswordCloudAction(this)
        )
            ?: hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
    }


    private fun deleteAccountCloudUser(
        payload: CloudConfiguration
    ) {
        // Needs only the base URL; when it is null the let is skipped and the error listener gets
        // code 6.
        payload.baseUrl?.let {
            DeleteAccountCloudAction(
                this
            ).invoke(
                it
            )
        }
            ?: hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
    }

    private fun changePasswordCloudUser(payload: CloudConfiguration) {
        // Reuses checkCredentials, with currentPassword and newPassword in the slots that login
        // fills with email and password.
        CloudCredentialChecker.checkCredentials(
            payload.baseUrl,
            payload.currentPassword,
            payload.newPassword,
            ChangePasswordCloudUserFunction(this)
        )
            ?: hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
    }

    /**
     * Holds login values and listeners until execute; the builder can be reused, and each execute
     * starts a separate request on a new PULoginRequest.
     */
    class LoginCloudUserBuilder : PCloudLoginRequestBuilder {
        private var email: String? = null
        private var password: String? = null
        private var hSuccessListener: ((responseCode: Int, response: String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        /**
         * Returns the builder for chaining; a later call replaces the earlier listener.
         */
        override fun onSuccessResponse(listener: (responseCode: Int, response: String) -> Unit): LoginCloudUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): LoginCloudUserBuilder {
            this.hErrorListener = listener
            return this
        }

        fun setEmail(email: String): LoginCloudUserBuilder {
            // A blank string, empty or only whitespace, is ignored and the earlier value, null by
            // default, stays.
            if (email.isBlank()) {
                return this
            }
            this.email = email
            return this
        }

        fun setPassword(password: String): LoginCloudUserBuilder {
            if (password.isBlank()) {
                return this
            }
            this.password = password
            return this
        }

        /**
         * The listeners are copied before loginCloudUser runs because that method may report code
         * 6 at once. No baseUrl is set here, so it keeps whatever a new CloudConfiguration holds.
         */
        fun execute() {
            val payload = CloudConfiguration()
            payload.email = this.email
            payload.password = this.password

            val constructor = PULoginRequest()
            constructor.hSuccessListener = this.hSuccessListener
            constructor.hErrorListener = this.hErrorListener
            // loginCloudUser is private to PULoginRequest, but a nested class may still call it.
            constructor.loginCloudUser(payload)
        }
    }

    /**
     * Builder for registration, the only flow that needs five values: base URL, first name, last
     * name, email and password.
     */
    class RegisterCloudUserBuilder : PCloudLoginRequestBuilder {
        private var firstName: String? = null
        private var lastName: String? = null
        private var email: String? = null
        private var password: String? = null
        private var hSuccessListener: ((responseCode: Int, response: String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        /**
         * Returns the builder for chaining; calling again replaces the listener.
         */
        override fun onSuccessResponse(listener: (responseCode: Int, response: String) -> Unit): RegisterCloudUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): RegisterCloudUserBuilder {
            this.hErrorListener = listener
            return this
        }

        /**
         * Set first name
         * @param firstName String -> firstname of the user
         */
        fun setFirstName(firstName: String): RegisterCloudUserBuilder {
            // Blank input is skipped, so the field keeps its earlier value or null, and a null
            // field sends registration down the code 6 path.
            if (firstName.isBlank()) {
                return this
            }
            this.firstName = firstName
            return this
        }

        /**
         * Set last name
         * @param lastName String -> lastname of the user
         */
        fun setLastName(lastName: String): RegisterCloudUserBuilder {
            if (lastName.isBlank()) {
                return this
            }
            this.lastName = lastName
            return this
        }

        /**
         * Set user email
         * @param email String -> email of the user
         */
        fun setEmail(email: String): RegisterCloudUserBuilder {
            if (email.isBlank()) {
                return this
            }
            this.email = email
            return this
        }

        /**
         * Set user password
         * @param password String -> password of the user
         */
        fun setPassword(password: String): RegisterCloudUserBuilder {
            if (password.isBlank()) {
                return this
            }
            this.password = password
            return this
        }

        /**
         * registerCloudUser also needs baseUrl, which this builder never fills, so it is the
         * CloudConfiguration default; if that default is null, code 6 follows.
         */
        fun execute() {
            val payload = CloudConfiguration()

            payload.firstName = this.firstName
            payload.lastName = this.lastName
            payload.email = this.email
            payload.password = this.password

            val constructor = PULoginRequest()

            constructor.hSuccessListener = this.hSuccessListener
            constructor.hErrorListener = this.hErrorListener

            constructor.registerCloudUser(
                payload
            )
        }
    }

    /**
     * Builder for the forgot-password flow; it collects only an email.
     */
    class ForgetPasswordCloudUserBuilder :
        PCloudLoginRequestBuilder {
        private var email: String? = null
        private var hSuccessListener: ((responseCode: Int, response: String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (responseCode: Int, response: String) -> Unit): ForgetPasswordCloudUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): ForgetPasswordCloudUserBuilder {
            this.hErrorListener = listener
            return this
        }

        fun setEmail(email: String): ForgetPasswordCloudUserBuilder {
            // A blank email is ignored and email keeps its earlier value, null by default.
            if (email.isBlank()) {
                return this
            }
            this.email = email
            return this
        }

        /**
         * Listeners must be on the new request before forgetPasswordCloudUser runs, since that
         * call may report code 6 at once.
         */
        fun execute() {
            val payload = CloudConfiguration()
            payload.email = this.email


            val constructor = PULoginRequest()

            constructor.hSuccessListener = this.hSuccessListener
            constructor.hErrorListener = this.hErrorListener

            constructor.forgetPasswordCloudUser(
                payload
            )
        }
    }


    /**
     * Builder for a password reset: email, new password and confirm password.
     */
    class ResetPasswordCloudUserBuilder :
        PCloudLoginRequestBuilder {
        private var email: String? = null
        private var newPassword: String? = null
        private var confirmPassword: String? = null
        private var hSuccessListener: ((responseCode: Int, response: String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (responseCode: Int, response: String) -> Unit): ResetPasswordCloudUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): ResetPasswordCloudUserBuilder {
            this.hErrorListener = listener
            return this
        }

        fun setEmail(email: String): ResetPasswordCloudUserBuilder {
            if (email.isBlank()) {
                return this
            }
            this.email = email
            return this
        }

        fun setNewPassword(newPassword: String): ResetPasswordCloudUserBuilder {
            // Blank input is skipped, so a whitespace-only password never replaces an earlier
            // value.
            if (newPassword.isBlank()) {
                return this
            }
            this.newPassword = newPassword
            return this
        }

        fun setConfirmPassword(confirmPassword: String): ResetPasswordCloudUserBuilder {
            // Same blank rule as the other setters; confirmPassword stays null if only blanks are
            // given.
            if (confirmPassword.isBlank()) {
                return this
            }
            this.confirmPassword = confirmPassword
            return this
        }

        /**
         * Copies the three values and both listeners onto a new request before
         * resetPasswordCloudUser runs.
         */
        fun execute() {
            val payload = CloudConfiguration()
            payload.email = this.email
            payload.newPassword = this.newPassword
            payload.confirmPassword = this.confirmPassword


            val constructor = PULoginRequest()

            constructor.hSuccessListener = this.hSuccessListener
            constructor.hErrorListener = this.hErrorListener

            constructor.resetPasswordCloudUser(
                payload
            )
        }
    }

    /**
     * Has no setters: the payload stays a new CloudConfiguration, so deleteAccountCloudUser
     * depends only on its default baseUrl.
     */
    class DeleteAccountCloudUserBuilder :
        PCloudLoginRequestBuilder {
        private var hSuccessListener: ((responseCode: Int, response: String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (responseCode: Int, response: String) -> Unit): DeleteAccountCloudUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): DeleteAccountCloudUserBuilder {
            this.hErrorListener = listener
            return this
        }

        /**
         * Listeners are copied first because a null baseUrl reports code 6 during the call below.
         */
        fun execute() {
            val payload = CloudConfiguration()

            val constructor = PULoginRequest()

            constructor.hSuccessListener = this.hSuccessListener
            constructor.hErrorListener = this.hErrorListener

            constructor.deleteAccountCloudUser(
                payload
            )
        }
    }

    /**
     * Builder for a password change: current password and new password.
     */
    class ChangePasswordCloudUserBuilder :
        PCloudLoginRequestBuilder {
        private var currentPassword: String? = null
        private var newPassword: String? = null
        private var hSuccessListener: ((responseCode: Int, response: String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (responseCode: Int, response: String) -> Unit): ChangePasswordCloudUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): ChangePasswordCloudUserBuilder {
            this.hErrorListener = listener
            return this
        }

        fun setCurrentPassword(currentPassword: String): ChangePasswordCloudUserBuilder {
            // A blank current password is ignored and the field keeps its earlier value.
            if (currentPassword.isBlank()) {
                return this
            }
            this.currentPassword = currentPassword
            return this
        }

        fun setNewPassword(newPassword: String): ChangePasswordCloudUserBuilder {
            // A blank new password is ignored in the same way.
            if (newPassword.isBlank()) {
                return this
            }
            this.newPassword = newPassword

            return this
        }


        /**
         * Copies both passwords and both listeners onto a new request, then runs
         * changePasswordCloudUser.
         */
        fun execute() {
            val payload = CloudConfiguration()
            payload.currentPassword = this.currentPassword
            payload.newPassword = this.newPassword


            val constructor = PULoginRequest()

            constructor.hSuccessListener = this.hSuccessListener
            constructor.hErrorListener = this.hErrorListener

            constructor.changePasswordCloudUser(
                payload
            )
        }
    }

}
