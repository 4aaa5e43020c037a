"""Sign-up and password recovery of the shop's backend: unique-field check, health institutions,
sign-up (creates a user that the login accepts), and recovery by document, which answers the
customer's email obfuscated. Email, phone, password and document arrive encrypted (sessions.decrypt)."""
import re

from server import error, load_data, route
from sessions import USERS, decrypt, find_user

DOCUMENT_FIELDS = {"CC": "ccDocument", "CE": "ceDocument", "PPN": "passport"}
GENDERS = {1: "FEMALE", 2: "MALE"}


def obfuscate(email):
    name, _, domain = email.partition("@")
    return "%s***%s@%s" % (name[:2], name[-1:] if len(name) > 3 else "", domain)


def by_document(number):
    return next((u for u in USERS if number and number in (u.get(f) for f in DOCUMENT_FIELDS.values())), None)


@route("GET", r"/customer-service/health-institutions")
def health_institutions(req):
    return load_data("health_institutions.json")


@route("POST", r"/customer-service/sign-up/validate")
def validate(req):
    body = req.json or {}
    email = decrypt(body["email"]) if body.get("email") else None
    number = decrypt(body["identification"]) if body.get("identification") else None
    return {"emailExists": bool(email and find_user(email=email.lower())),
            "identificationExists": bool(number and by_document(number))}


@route("POST", r"/customer-service/sign-up")
def sign_up(req):
    body = req.json or {}
    fields = {k: decrypt(body.get(k) or "") for k in ("email", "password", "phone", "identification")}
    field = DOCUMENT_FIELDS.get(body.get("documentType"))
    if None in fields.values() or not field or not all(body.get(k) for k in ("firstName", "lastName", "birthday")):
        return error(400, "Datos de registro incompletos")
    email = fields["email"].strip().lower()
    if not re.match(r"^[^@\s]+@[^@\s]+\.[^@\s]+$", email) or len(fields["password"]) < 6:
        return error(400, "Correo o contraseña no válidos")
    if find_user(email=email) or by_document(fields["identification"]):
        return error(409, "Ya existe una cuenta con este correo o documento")
    number = len(USERS) + 1001
    user = {"customerId": "c-%d" % number, "customerNo": str(number), "email": email,
            "password": fields["password"], "firstName": body["firstName"], "lastName": body["lastName"],
            "birthday": body["birthday"], "gender": GENDERS.get(body.get("gender")),
            "phoneMobile": fields["phone"], field: fields["identification"],
            "belbetorLoyaltyTotalSaved": "0", "belbetorLoyaltyClubLevel": "Silver"}
    USERS.append(user)
    return {k: user[k] for k in ("customerId", "customerNo", "email", "firstName", "lastName")}


def recovered(user):
    if user is None:
        return error(404, "No encontramos una cuenta con ese documento")
    return {"obfuscatedEmail": obfuscate(user["email"]),
            "message": "Te enviamos las instrucciones para restablecer tu contraseña"}


@route("POST", r"/customer-service/sign-up/recover")
def recover(req):
    return recovered(by_document((req.json or {}).get("customerRut")))


@route("POST", r"/customer-service/password/recover")
def recover_password(req):
    body = req.json or {}
    field = DOCUMENT_FIELDS.get(body.get("documentType"))
    return recovered(field and find_user(**{field: body.get("identification")}))
