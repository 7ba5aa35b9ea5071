/*
 * Immutable registration payload built from a user id, session key, token parts, API key and
 * locale. The constructor derives the forms the getters expose: a nullable user id, a derived
 * session key, a combined token and copies of the API key and locale. equals, hashCode and
 * toString use only the six constructor arguments.
 */
package registration;

import kotlin.jvm.internal.Intrinsics;
import app.context.StringExtensionsKt;


public final class RegistrationRequest {

  private final String apiKey;

  /**
   * Holds the same reference as apiKey; getApiKey returns this field, while equals and hashCode
   * use apiKey.
   */
  private final String apiKeyCopy;
  private final long userId;

  private final String locale;

  private final String fullToken;

  private final String localeCopy;
  /**
   * Null unless userId is positive; see the constructor for the rule.
   */
  private final Long optionalUserId;

  private final String sanitizedSessionKey;

  private final String sessionKey;

  private final String token;

  private final String tokenSuffix;

  public RegistrationRequest(long userId, String sessionKey, String token, String tokenSuffix,
      String apiKey, String locale) {
    Intrinsics.checkNotNullParameter(apiKey, "apiKey");
    Intrinsics.checkNotNullParameter(locale, "locale");
    this.userId = userId;
    this.sessionKey = sessionKey;
    this.token = token;
    this.tokenSuffix = tokenSuffix;
    this.apiKey = apiKey;
    this.locale = locale;
    // The session key is passed through StringExtensionsKt.trimToNull, and getSanitizedSessionKey
    // returns the result, not the raw argument.
    this.sanitizedSessionKey = StringExtensionsKt.trimToNull(sessionKey);
    // A userId of 0 or any negative value becomes null, while 7 becomes 7L.
    this.optionalUserId = userId > 0 ? Long.valueOf(userId) : null;
    this.apiKeyCopy = apiKey;
    this.localeCopy = locale;
    // A null token gives null whatever the suffix. Token "abc" with suffix "x" gives "abc@x", and
    // with a null suffix Java concatenation gives "abc@null".
    this.fullToken = token != null ? token + '@' + tokenSuffix : null;
  }

  public final String getFullToken() {
    return this.fullToken;
  }

  public final String getLocale() {
    return this.localeCopy;
  }

  public final String getApiKey() {
    return this.apiKeyCopy;
  }

  public final String getSanitizedSessionKey() {
    return this.sanitizedSessionKey;
  }

  public final Long getOptionalUserId() {
    return this.optionalUserId;
  }


  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof RegistrationRequest)) {
      return false;
    }
    RegistrationRequest registrationRequest = (RegistrationRequest) obj;
    // Only constructor arguments are compared; every derived field is computed from them, so equal
    // arguments imply equal derived values.
    if (this.userId != registrationRequest.userId) {
      return false;
    }
    if (!Intrinsics.areEqual(this.sessionKey, registrationRequest.sessionKey)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.token, registrationRequest.token)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.tokenSuffix, registrationRequest.tokenSuffix)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.apiKey, registrationRequest.apiKey)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.locale, registrationRequest.locale)) {
      return false;
    }
    return true;
  }


  @Override
  public int hashCode() {
    int userIdHash = Long.hashCode(this.userId) * 31;
    String sessionKey = this.sessionKey;
    int tokenSuffixHash = 0;
    int withSessionKey = (userIdHash + (sessionKey == null ? 0 : sessionKey.hashCode())) * 31;
    String token = this.token;
    int withToken = (withSessionKey + (token == null ? 0 : token.hashCode())) * 31;
    String tokenSuffix = this.tokenSuffix;
    if (tokenSuffix != null) {
      tokenSuffixHash = tokenSuffix.hashCode();
    }
    // apiKey and locale are checked for null in the constructor, so their hashCode is called
    // directly; the other strings use 0 for null.
    return ((((withToken + tokenSuffixHash) * 31) + this.apiKey.hashCode()) * 31) + this.locale.hashCode();
  }


  @Override
  public String toString() {
    // Shows the six constructor arguments as given, not the derived token, user id or session key.
    return "RegistrationRequest(_userId=" + this.userId + ", _sessionKey=" + this.sessionKey + ", token=" + this.token + ", tokenSuffix=" + this.tokenSuffix + ", apiKey=" + this.apiKey + ", locale=" + this.locale + ')';
  }
}
