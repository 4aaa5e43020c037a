"""The customer's account on the shop's backend: the profile of the session's customer, read and
updated (a guest's has only its authType). An unknown or expired session answers 401."""
import re

from server import error, route
from sessions import profile, session_of


@route("GET", r"/customer-service/profile")
def get_profile(req):
    session = session_of(req)
    if session is None:
        return error(401, "Sesión expirada")
    return profile(session["customer"])


GENDERS = {1: "FEMALE", 2: "MALE"}


@route("PUT", r"/customer-service/profile")
def update_profile(req):
    """Takes the ProfileUpdateRequest's fields that are given; a guest has no profile to change."""
    session = session_of(req)
    if session is None:
        return error(401, "Sesión expirada")
    user, body = session["customer"], req.json or {}
    if user is None:
        return error(403, "Inicia sesión para editar tu perfil")
    if body.get("phone") is not None and not re.match(r"^9\d{8}$", body["phone"]):
        return error(400, "El celular debe tener 9 dígitos y empezar con 9")
    fields = {"birthday": "birthday", "email": "email", "firstName": "firstName", "lastName": "lastName",
              "phone": "phoneMobile", "institute": "pensionHealthInstitution"}
    user.update({field: body[key] for key, field in fields.items() if body.get(key) is not None})
    if body.get("gender") in GENDERS:
        user["gender"] = GENDERS[body["gender"]]
    return profile(user)
