"""Stand-in's users and sessions. Users come from data/users.json (and sign-ups); a session is named
by the cookie SESSION and holds its customer (a user dict, None for a guest). Credentials arrive
RSA-encrypted by the app's EncryptData; data/keys.json holds the private half of its key.
POST /stub/reset drops every session (their cookies are then unknown, as expired ones)."""
import base64
import secrets

from server import load_data, on_reset

COOKIE = "SESSION"
USERS = []
SESSIONS = {}
_KEY = load_data("keys.json")


@on_reset
def reset():
    USERS[:] = load_data("users.json")
    SESSIONS.clear()


def decrypt(value):
    """PKCS#1 v1.5 RSA decryption of a Base64 value; None when it is not one."""
    try:
        n, d = int(_KEY["n"], 16), int(_KEY["d"], 16)
        m = pow(int.from_bytes(base64.b64decode(value), "big"), d, n)
        block = m.to_bytes((n.bit_length() + 7) // 8, "big")
        if block[:2] != b"\x00\x02":
            return None
        return block[block.index(b"\x00", 2) + 1:].decode("utf-8")
    except (ValueError, TypeError):
        return None


def find_user(**fields):
    return next((u for u in USERS if all(u.get(k) == v for k, v in fields.items())), None)


def open_session(customer):
    """A new session for customer (None: guest); returns its id and its Set-Cookie header."""
    sid = secrets.token_hex(16)
    SESSIONS[sid] = {"id": sid, "customer": customer}
    return sid, "%s=%s; Path=/; HttpOnly" % (COOKIE, sid)


def session_of(req):
    """The caller's session ({"id", "customer"}), or None when its cookie is unknown or expired."""
    return SESSIONS.get(req.cookies.get(COOKIE))


def close_session(req):
    SESSIONS.pop(req.cookies.get(COOKIE), None)


PROFILE_FIELDS = ("birthday", "email", "firstName", "gender", "pensionHealthInstitution", "lastName",
                  "phoneMobile", "ccDocument", "ceDocument", "passport", "belbetorLoyaltyTotalSaved",
                  "belbetorLoyaltyClubLevel", "customerNo", "customerId")


def profile(customer):
    """The ProfileResponse of a customer, or of a guest for None."""
    if customer is None:
        return {"authType": "GUEST"}
    return dict({k: customer.get(k) for k in PROFILE_FIELDS}, authType="REGISTERED")
