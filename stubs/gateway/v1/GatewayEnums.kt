// Stand-ins for an ad SDK's gateway protocol enums (ad SDK, not rebuilt): only the unspecified
// value is known to the stand-in; forNumber gives null for any other number.
package gateway.v1

import com.google.protobuf.e6_2

class AdRequestOuterClass {
    enum class AdRequestType : e6_2 {
        AD_REQUEST_TYPE_UNSPECIFIED;

        companion object {
            fun forNumber(number: Int): AdRequestType? = entries.getOrNull(number)
        }
    }
}

class ClientInfoOuterClass {
    enum class Platform : e6_2 {
        PLATFORM_UNSPECIFIED;

        companion object {
            fun forNumber(number: Int): Platform? = entries.getOrNull(number)
        }
    }
}

class DeveloperConsentOuterClass {
    enum class DeveloperConsentType : e6_2 {
        DEVELOPER_CONSENT_TYPE_UNSPECIFIED;

        companion object {
            fun forNumber(number: Int): DeveloperConsentType? = entries.getOrNull(number)
        }
    }
}

class DiagnosticEventRequestOuterClass {
    enum class DiagnosticEventType : e6_2 {
        DIAGNOSTIC_EVENT_TYPE_UNSPECIFIED;

        companion object {
            fun forNumber(number: Int): DiagnosticEventType? = entries.getOrNull(number)
        }
    }
}
