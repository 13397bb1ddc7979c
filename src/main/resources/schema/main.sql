-- T-SQL DDL of the main database (main.* in database.properties): every table and column the app
-- reads. Text that the screens compare or show is NVARCHAR, defaulting to '' and open to NULL;
-- dates are DATETIME.

CREATE TABLE oprtato_name (
    id_factory NVARCHAR(50) NOT NULL,
    password NVARCHAR(50),
    operator_name NVARCHAR(100),
    machine NVARCHAR(50),
    avilable INT,
    avilable2 INT,
    zone NVARCHAR(50)
);

CREATE TABLE android_hr_Users (
    code NVARCHAR(50) NOT NULL
);

CREATE TABLE android_machines (
    machine NVARCHAR(50) NOT NULL,
    average INT
);

CREATE TABLE android_app_version (
    hrdate NVARCHAR(10)
);

CREATE TABLE months (
    id INT NOT NULL,
    year INT NOT NULL,
    startd DATETIME,
    endd DATETIME
);

CREATE TABLE employees_absence (
    code NVARCHAR(50) NOT NULL,
    dateevent DATETIME,
    event NVARCHAR(100),
    type NVARCHAR(100),
    value DECIMAL(10, 2),
    insentive FLOAT,
    note2 NVARCHAR(100)
);

CREATE TABLE zone (
    month INT,
    year INT,
    id NVARCHAR(50),
    zone NVARCHAR(50),
    value FLOAT
);

CREATE TABLE employees (
    id_factory NVARCHAR(50) NOT NULL,
    date DATETIME,
    rate FLOAT,
    id2 INT
);

CREATE TABLE [production-machines] (
    machine NVARCHAR(50),
    [s.o no.] NVARCHAR(50),
    size NVARCHAR(50),
    volt NVARCHAR(50),
    description NVARCHAR(255),
    stage NVARCHAR(50),
    pgroup NVARCHAR(50),
    qc NVARCHAR(50),
    shift NVARCHAR(10),
    lenght FLOAT,
    [conductor size] NVARCHAR(50),
    rate FLOAT,
    tons FLOAT,
    date2 DATETIME
);

CREATE TABLE monthlyTonage (
    month INT,
    year INT,
    startDate DATETIME,
    endDate DATETIME,
    alTon FLOAT,
    cuTon FLOAT,
    coilsQty FLOAT
);

CREATE TABLE drawing (
    [Cable ID] NVARCHAR(255) DEFAULT '',
    Customer NVARCHAR(255) DEFAULT '',
    [Qty (km)] NVARCHAR(255) DEFAULT '',
    [T.D.S. #] NVARCHAR(255) DEFAULT '',
    [Tolerance +] NVARCHAR(255) DEFAULT '',
    [Tolerance -] NVARCHAR(255) DEFAULT '',
    Description NVARCHAR(255) DEFAULT '',
    volt NVARCHAR(255) DEFAULT '',
    [Size (mm2)] NVARCHAR(255) DEFAULT '',
    Standlen NVARCHAR(255) DEFAULT '',
    material NVARCHAR(255) DEFAULT '',
    [qty(kg)] NVARCHAR(255) DEFAULT '',
    [no of wires ph] NVARCHAR(255) DEFAULT '',
    [no of wires nt] NVARCHAR(255) DEFAULT '',
    notes NVARCHAR(255) DEFAULT '',
    tnotes NVARCHAR(255) DEFAULT ''
);

CREATE TABLE stranding (
    [Cable ID] NVARCHAR(255) DEFAULT '',
    Customer NVARCHAR(255) DEFAULT '',
    [Qty (km)] NVARCHAR(255) DEFAULT '',
    [T.D.S. #] NVARCHAR(255) DEFAULT '',
    [Tolerance +] NVARCHAR(255) DEFAULT '',
    [Tolerance -] NVARCHAR(255) DEFAULT '',
    Description NVARCHAR(255) DEFAULT '',
    Volt NVARCHAR(255) DEFAULT '',
    [Size (mm2)] NVARCHAR(255) DEFAULT '',
    standlen NVARCHAR(255) DEFAULT '',
    [Cable Metal W.] NVARCHAR(255) DEFAULT '',
    [Grease Weight] NVARCHAR(255) DEFAULT '',
    [Total] NVARCHAR(255) DEFAULT '',
    [Construction phas] NVARCHAR(255) DEFAULT '',
    [Construction nt] NVARCHAR(255) DEFAULT '',
    [Constructor Dimention (mm) phas] NVARCHAR(255) DEFAULT '',
    [Constructor Dimention (mm) nt] NVARCHAR(255) DEFAULT '',
    [Shape phas] NVARCHAR(255) DEFAULT '',
    [Shape nt] NVARCHAR(255) DEFAULT '',
    Material NVARCHAR(255) DEFAULT '',
    [Qty (kg)] NVARCHAR(255) DEFAULT '',
    Notes NVARCHAR(255) DEFAULT '',
    [weigth ph] NVARCHAR(255) DEFAULT '',
    [weigth nt] NVARCHAR(255) DEFAULT '',
    direction NVARCHAR(255) DEFAULT '',
    [sector s] NVARCHAR(255) DEFAULT '',
    [sector h] NVARCHAR(255) DEFAULT '',
    tnotes NVARCHAR(255) DEFAULT '',
    [w.b.powder] NVARCHAR(255) DEFAULT ''
);

CREATE TABLE insulation (
    [Cable ID] NVARCHAR(255) DEFAULT '',
    Customer NVARCHAR(255) DEFAULT '',
    [Qty (km)] NVARCHAR(255) DEFAULT '',
    [T.D.S. #] NVARCHAR(255) DEFAULT '',
    [Tolerance +] NVARCHAR(255) DEFAULT '',
    [Tolerance -] NVARCHAR(255) DEFAULT '',
    Description NVARCHAR(255) DEFAULT '',
    Volt NVARCHAR(255) DEFAULT '',
    [Size (mm2)] NVARCHAR(255) DEFAULT '',
    Standlen NVARCHAR(255) DEFAULT '',
    Machine NVARCHAR(255) DEFAULT '',
    [Thickness(mm2) Phase] NVARCHAR(255) DEFAULT '',
    [Thickness(mm2) NT] NVARCHAR(255) DEFAULT '',
    [Outer Diameter Phase] NVARCHAR(255) DEFAULT '',
    [Outer Diameter NT] NVARCHAR(255) DEFAULT '',
    [Printing Type] NVARCHAR(255) DEFAULT '',
    Material0 NVARCHAR(255) DEFAULT '',
    [Qty (kg)0] NVARCHAR(255) DEFAULT '',
    Material01 NVARCHAR(255) DEFAULT '',
    [Qty (kg)01] NVARCHAR(255) DEFAULT '',
    [Printing Msg.] NVARCHAR(255) DEFAULT '',
    Colors1 NVARCHAR(255) DEFAULT '',
    Colors2 NVARCHAR(255) DEFAULT '',
    Colors3 NVARCHAR(255) DEFAULT '',
    Colors4 NVARCHAR(255) DEFAULT '',
    Colors5 NVARCHAR(255) DEFAULT '',
    Notes NVARCHAR(255) DEFAULT '',
    [inner semi cond. th.] NVARCHAR(255) DEFAULT '',
    [outer semi cond. th.] NVARCHAR(255) DEFAULT '',
    tnotes NVARCHAR(255) DEFAULT '',
    insu_thick_ph_min NVARCHAR(255) DEFAULT '',
    insu_thick_nt_min NVARCHAR(255) DEFAULT ''
);

CREATE TABLE [S.C.W.B_tape] (
    [Cable ID] NVARCHAR(255) DEFAULT '',
    Customer NVARCHAR(255) DEFAULT '',
    [Qty (km)] NVARCHAR(255) DEFAULT '',
    [T.D.S. #] NVARCHAR(255) DEFAULT '',
    [Tolerance +] NVARCHAR(255) DEFAULT '',
    [Tolerance -] NVARCHAR(255) DEFAULT '',
    Description NVARCHAR(255) DEFAULT '',
    Volt NVARCHAR(255) DEFAULT '',
    [Size (mm2)] NVARCHAR(255) DEFAULT '',
    Standlen NVARCHAR(255) DEFAULT '',
    [Material S.C.W.B tabe(cond.)] NVARCHAR(255) DEFAULT '',
    [S.C.W.B tape(cond.) thickness] NVARCHAR(255) DEFAULT '',
    [overlap S.C.W.B tabe(cond.)] NVARCHAR(255) DEFAULT '',
    [Dia. After  S.C.W.B tape (cond.)] NVARCHAR(255) DEFAULT '',
    [Qty (kg) cond.] NVARCHAR(255) DEFAULT '',
    [Material S.C.W.B tabe(insu.)] NVARCHAR(255) DEFAULT '',
    [S.C.W.B tape(insu.) thickness] NVARCHAR(255) DEFAULT '',
    [overlap S.C.W.B tabe(insu.)] NVARCHAR(255) DEFAULT '',
    [Dia. After  S.C.W.B tape (insu.)] NVARCHAR(255) DEFAULT '',
    [Qty (kg) insu.] NVARCHAR(255) DEFAULT '',
    Notes NVARCHAR(255) DEFAULT '',
    tnotes NVARCHAR(255) DEFAULT '',
    [Material W.B tabe] NVARCHAR(255) DEFAULT '',
    [W.B tape thickness] NVARCHAR(255) DEFAULT '',
    [Dia. After  W.B tape] NVARCHAR(255) DEFAULT '',
    [overlap W.B tabe] NVARCHAR(255) DEFAULT '',
    [Qty (kg) W.B. tape] NVARCHAR(255) DEFAULT ''
);

CREATE TABLE screening (
    [Cable ID] NVARCHAR(255) DEFAULT '',
    Customer NVARCHAR(255) DEFAULT '',
    [Qty (km)] NVARCHAR(255) DEFAULT '',
    [T.D.S. #] NVARCHAR(255) DEFAULT '',
    [Tolerance +] NVARCHAR(255) DEFAULT '',
    [Tolerance -] NVARCHAR(255) DEFAULT '',
    Description NVARCHAR(255) DEFAULT '',
    Volt NVARCHAR(255) DEFAULT '',
    [Size (mm2)] NVARCHAR(255) DEFAULT '',
    Standlen NVARCHAR(255) DEFAULT '',
    [CU Tape thickness] NVARCHAR(255) DEFAULT '',
    [No x Ø of each wire] NVARCHAR(255) DEFAULT '',
    [Dia. After Screening] NVARCHAR(255) DEFAULT '',
    [O.L.%] NVARCHAR(255) DEFAULT '',
    [Material Screen Tape] NVARCHAR(255) DEFAULT '',
    [Material Screen Wire] NVARCHAR(255) DEFAULT '',
    [Qty (kg) W] NVARCHAR(255) DEFAULT '',
    [Qty (kg) T] NVARCHAR(255) DEFAULT '',
    Notes NVARCHAR(255) DEFAULT '',
    tnotes NVARCHAR(255) DEFAULT '',
    Colors1 NVARCHAR(255) DEFAULT '',
    Colors2 NVARCHAR(255) DEFAULT '',
    Colors3 NVARCHAR(255) DEFAULT ''
);

CREATE TABLE assembly (
    [Cable ID] NVARCHAR(255) DEFAULT '',
    Customer NVARCHAR(255) DEFAULT '',
    [Qty (km)] NVARCHAR(255) DEFAULT '',
    [T.D.S. #] NVARCHAR(255) DEFAULT '',
    [Tolerance +] NVARCHAR(255) DEFAULT '',
    [Tolerance -] NVARCHAR(255) DEFAULT '',
    Description NVARCHAR(255) DEFAULT '',
    Volt NVARCHAR(255) DEFAULT '',
    [Size (mm2)] NVARCHAR(255) DEFAULT '',
    Standlen NVARCHAR(255) DEFAULT '',
    [Assembly Diameter (mm)] NVARCHAR(255) DEFAULT '',
    [P.P. tape] NVARCHAR(255) DEFAULT '',
    [P.P. yarns] NVARCHAR(255) DEFAULT '',
    [Qty (kg)] NVARCHAR(255) DEFAULT '',
    Colors1 NVARCHAR(255) DEFAULT '',
    Colors2 NVARCHAR(255) DEFAULT '',
    Colors3 NVARCHAR(255) DEFAULT '',
    Colors4 NVARCHAR(255) DEFAULT '',
    Notes NVARCHAR(255) DEFAULT '',
    [lay length] NVARCHAR(255) DEFAULT '',
    [no of yarns] NVARCHAR(255) DEFAULT '',
    tnotes NVARCHAR(255) DEFAULT ''
);

CREATE TABLE bedding (
    [Cable ID] NVARCHAR(255) DEFAULT '',
    Customer NVARCHAR(255) DEFAULT '',
    [Qty (km)] NVARCHAR(255) DEFAULT '',
    [T.D.S. #] NVARCHAR(255) DEFAULT '',
    [Tolerance +] NVARCHAR(255) DEFAULT '',
    [Tolerance -] NVARCHAR(255) DEFAULT '',
    Description NVARCHAR(255) DEFAULT '',
    Volt NVARCHAR(255) DEFAULT '',
    [Size (mm2)] NVARCHAR(255) DEFAULT '',
    Standlen NVARCHAR(255) DEFAULT '',
    [Bedding th.] NVARCHAR(255) DEFAULT '',
    [Dia. before bedding] NVARCHAR(255) DEFAULT '',
    [Dia. after bedding] NVARCHAR(255) DEFAULT '',
    Description0 NVARCHAR(255) DEFAULT '',
    [Qty (kg)] NVARCHAR(255) DEFAULT '',
    Notes NVARCHAR(255) DEFAULT '',
    tnotes NVARCHAR(255) DEFAULT '',
    bed_thick_nt_max NVARCHAR(255) DEFAULT '',
    bed_thick_nt_min NVARCHAR(255) DEFAULT ''
);

CREATE TABLE lead (
    [Cable ID] NVARCHAR(255) DEFAULT '',
    Customer NVARCHAR(255) DEFAULT '',
    [Qty (km)] NVARCHAR(255) DEFAULT '',
    [T.D.S. #] NVARCHAR(255) DEFAULT '',
    [Tolerance +] NVARCHAR(255) DEFAULT '',
    [Tolerance -] NVARCHAR(255) DEFAULT '',
    Description NVARCHAR(255) DEFAULT '',
    Volt NVARCHAR(255) DEFAULT '',
    [Size (mm2)] NVARCHAR(255) DEFAULT '',
    Standlen NVARCHAR(255) DEFAULT '',
    [Lead thickness] NVARCHAR(255) DEFAULT '',
    Material NVARCHAR(255) DEFAULT '',
    [Qty (kg)] NVARCHAR(255) DEFAULT '',
    Notes NVARCHAR(255) DEFAULT '',
    tnotes NVARCHAR(255) DEFAULT ''
);

CREATE TABLE armoring (
    [Cable ID] NVARCHAR(255) DEFAULT '',
    Customer NVARCHAR(255) DEFAULT '',
    [Qty (km)] NVARCHAR(255) DEFAULT '',
    [T.D.S. #] NVARCHAR(255) DEFAULT '',
    [Tolerance +] NVARCHAR(255) DEFAULT '',
    [Tolerance -] NVARCHAR(255) DEFAULT '',
    Description NVARCHAR(255) DEFAULT '',
    Volt NVARCHAR(255) DEFAULT '',
    [Size (mm2)] NVARCHAR(255) DEFAULT '',
    Standlen NVARCHAR(255) DEFAULT '',
    [Tape thickness] NVARCHAR(255) DEFAULT '',
    [Arm. wires no. x dia.] NVARCHAR(255) DEFAULT '',
    [Dia. After Armoring] NVARCHAR(255) DEFAULT '',
    Material NVARCHAR(255) DEFAULT '',
    [Qty (kg)] NVARCHAR(255) DEFAULT '',
    Notes NVARCHAR(255) DEFAULT '',
    overgap NVARCHAR(255) DEFAULT '',
    tnotes NVARCHAR(255) DEFAULT ''
);

CREATE TABLE sheathing (
    [Cable ID] NVARCHAR(255) DEFAULT '',
    Customer NVARCHAR(255) DEFAULT '',
    [Qty (km)] NVARCHAR(255) DEFAULT '',
    [T.D.S. #] NVARCHAR(255) DEFAULT '',
    [Tolerance +] NVARCHAR(255) DEFAULT '',
    [Tolerance -] NVARCHAR(255) DEFAULT '',
    Description NVARCHAR(255) DEFAULT '',
    Volt NVARCHAR(255) DEFAULT '',
    [Size (mm2)] NVARCHAR(255) DEFAULT '',
    Standlen NVARCHAR(255) DEFAULT '',
    [Thickness (mm)] NVARCHAR(255) DEFAULT '',
    [Outer Diameter (mm)] NVARCHAR(255) DEFAULT '',
    color NVARCHAR(255) DEFAULT '',
    [Take Up] NVARCHAR(255) DEFAULT '',
    [Printing Method] NVARCHAR(255) DEFAULT '',
    Material NVARCHAR(255) DEFAULT '',
    [Qty (kg)] NVARCHAR(255) DEFAULT '',
    [Printing Msg.] NVARCHAR(255) DEFAULT '',
    Notes NVARCHAR(255) DEFAULT '',
    tnotes NVARCHAR(255) DEFAULT '',
    sheas_thick_nt_min NVARCHAR(255) DEFAULT ''
);

CREATE TABLE technical (
    [TDS number] NVARCHAR(255) DEFAULT '',
    size NVARCHAR(255) DEFAULT '',
    voltage NVARCHAR(255) DEFAULT '',
    [Short description] NVARCHAR(255) DEFAULT '',
    [Conductor type] NVARCHAR(255) DEFAULT '',
    [Cross section Phase] NVARCHAR(255) DEFAULT '',
    [Cross section NT.] NVARCHAR(255) DEFAULT '',
    [No x Ø of each wire phase] NVARCHAR(255) DEFAULT '',
    [No x Ø of each wire NT.] NVARCHAR(255) DEFAULT '',
    [Circular Ø (PH.)] NVARCHAR(255) DEFAULT '',
    [Circular Ø (NT.)] NVARCHAR(255) DEFAULT '',
    [Sector HxC(PH.)] NVARCHAR(255) DEFAULT '',
    [Sector HxC(NT.)] NVARCHAR(255) DEFAULT '',
    [Cond. shape Phase] NVARCHAR(255) DEFAULT '',
    [Cond. shape NT.] NVARCHAR(255) DEFAULT '',
    [Inner semi con. th.] NVARCHAR(255) DEFAULT '',
    [Insulation type] NVARCHAR(255) DEFAULT '',
    [Insulation thick  phase] NVARCHAR(255) DEFAULT '',
    [[Insulation thick  NT.] NVARCHAR(255) DEFAULT '',
    [Outer semi con. th.] NVARCHAR(255) DEFAULT '',
    [CU tape th.] NVARCHAR(255) DEFAULT '',
    [No x Ø of CU wire] NVARCHAR(255) DEFAULT '',
    [CU open tape th.] NVARCHAR(255) DEFAULT '',
    [CU tape overlap%] NVARCHAR(255) DEFAULT '',
    [Ø Assembly] NVARCHAR(255) DEFAULT '',
    [Yarn number] NVARCHAR(255) DEFAULT '',
    [Yarn size] NVARCHAR(255) DEFAULT '',
    [P.P. tape] NVARCHAR(255) DEFAULT '',
    [PVC bedding type] NVARCHAR(255) DEFAULT '',
    [PVC bedding  th.] NVARCHAR(255) DEFAULT '',
    Armouring NVARCHAR(255) DEFAULT '',
    Grease NVARCHAR(255) DEFAULT '',
    [Thickness or dia.] NVARCHAR(255) DEFAULT '',
    [Number of armoning wires] NVARCHAR(255) DEFAULT '',
    [Sheathing type] NVARCHAR(255) DEFAULT '',
    [PVC sheath th.] NVARCHAR(255) DEFAULT '',
    [Oute Ø] NVARCHAR(255) DEFAULT '',
    [Cond. weight] NVARCHAR(255) DEFAULT '',
    [Inner semi cond.] NVARCHAR(255) DEFAULT '',
    Insulation NVARCHAR(255) DEFAULT '',
    [Outer semi cond.] NVARCHAR(255) DEFAULT '',
    [Cu. tape] NVARCHAR(255) DEFAULT '',
    [Cu wires] NVARCHAR(255) DEFAULT '',
    [P P yarns] NVARCHAR(255) DEFAULT '',
    [Master patch] NVARCHAR(255) DEFAULT '',
    [P.P. tape weight] NVARCHAR(255) DEFAULT '',
    [PVC  bedding] NVARCHAR(255) DEFAULT '',
    [PB. weight] NVARCHAR(255) DEFAULT '',
    [S.C.W.B tabe(cond)] NVARCHAR(255) DEFAULT '',
    [W.B powder] NVARCHAR(255) DEFAULT '',
    [S.C.W.B tabe(insu.)] NVARCHAR(255) DEFAULT '',
    [semi cond. liquid] NVARCHAR(255) DEFAULT '',
    [Armouring weight] NVARCHAR(255) DEFAULT '',
    [PVC  sheath] NVARCHAR(255) DEFAULT '',
    [TOTAL WEIGHT] NVARCHAR(255) DEFAULT '',
    Notes NVARCHAR(255) DEFAULT '',
    [weigth ph] NVARCHAR(255) DEFAULT '',
    [weigth nt] NVARCHAR(255) DEFAULT '',
    loguser NVARCHAR(255) DEFAULT '',
    logdate NVARCHAR(255) DEFAULT '',
    color NVARCHAR(255) DEFAULT '',
    insu_thick_ph_max NVARCHAR(255) DEFAULT '',
    insu_thick_ph_min NVARCHAR(255) DEFAULT '',
    insu_thick_nt_max NVARCHAR(255) DEFAULT '',
    insu_thick_nt_min NVARCHAR(255) DEFAULT '',
    bed_thick_nt_max NVARCHAR(255) DEFAULT '',
    bed_thick_nt_min NVARCHAR(255) DEFAULT '',
    sheas_thick_nt_max NVARCHAR(255) DEFAULT '',
    sheas_thick_nt_min NVARCHAR(255) DEFAULT '',
    resistance_ph NVARCHAR(255) DEFAULT '',
    resistance_nt NVARCHAR(255) DEFAULT '',
    [S.C.W.B tabe(cond) weight] NVARCHAR(255) DEFAULT '',
    [W.B powder weight] NVARCHAR(255) DEFAULT '',
    [S.C.W.B tabe(insu.) weight] NVARCHAR(255) DEFAULT '',
    [overlap(S.C.W.B tabe(cond))] NVARCHAR(255) DEFAULT '',
    [overlap(S.C.W.B tabe(insu.))] NVARCHAR(255) DEFAULT '',
    [screening type] NVARCHAR(255) DEFAULT '',
    lead NVARCHAR(255) DEFAULT '',
    lead_th NVARCHAR(255) DEFAULT '',
    [weigth ph.insu] NVARCHAR(255) DEFAULT '',
    [weigth nt.insu] NVARCHAR(255) DEFAULT '',
    [steel core] NVARCHAR(255) DEFAULT '',
    [steel core weight] NVARCHAR(255) DEFAULT '',
    [steel tape open tape] NVARCHAR(255) DEFAULT '',
    [w.b.tape] NVARCHAR(255) DEFAULT '',
    [w.b.tape weight] NVARCHAR(255) DEFAULT '',
    [w.b.tape o.l] NVARCHAR(255) DEFAULT '',
    color1 NVARCHAR(255) DEFAULT '',
    color2 NVARCHAR(255) DEFAULT '',
    color3 NVARCHAR(255) DEFAULT '',
    color4 NVARCHAR(255) DEFAULT '',
    color5 NVARCHAR(255) DEFAULT '',
    color6 NVARCHAR(255) DEFAULT '',
    color7 NVARCHAR(255) DEFAULT ''
);

CREATE TABLE qtydrawing (
    id INT,
    wire NVARCHAR(255) DEFAULT '',
    machine NVARCHAR(255) DEFAULT '',
    tons NVARCHAR(255) DEFAULT '',
    cond NVARCHAR(255) DEFAULT '',
    size NVARCHAR(255) DEFAULT ''
);

CREATE TABLE qtystranding (
    size NVARCHAR(255) DEFAULT '',
    machine NVARCHAR(255) DEFAULT '',
    qty NVARCHAR(255) DEFAULT '',
    cond NVARCHAR(255) DEFAULT ''
);

CREATE TABLE qtyinsulation (
    machine NVARCHAR(255) DEFAULT '',
    size NVARCHAR(255) DEFAULT '',
    qty NVARCHAR(255) DEFAULT '',
    isulation NVARCHAR(255) DEFAULT '',
    volt NVARCHAR(255) DEFAULT '',
    reel NVARCHAR(255) DEFAULT ''
);

CREATE TABLE qtyscwb (
    machine NVARCHAR(255) DEFAULT '',
    size NVARCHAR(255) DEFAULT '',
    qty NVARCHAR(255) DEFAULT '',
    type NVARCHAR(255) DEFAULT '',
    volt NVARCHAR(255) DEFAULT ''
);

CREATE TABLE qtyscreening (
    machine NVARCHAR(255) DEFAULT '',
    size NVARCHAR(255) DEFAULT '',
    qty NVARCHAR(255) DEFAULT '',
    overlap NVARCHAR(255) DEFAULT '',
    volt NVARCHAR(255) DEFAULT '',
    type NVARCHAR(255) DEFAULT ''
);

CREATE TABLE qtyassembly (
    size NVARCHAR(255) DEFAULT '',
    machine NVARCHAR(255) DEFAULT '',
    qty NVARCHAR(255) DEFAULT '',
    volt NVARCHAR(255) DEFAULT ''
);

CREATE TABLE qtybedding (
    size NVARCHAR(255) DEFAULT '',
    machine NVARCHAR(255) DEFAULT '',
    rate NVARCHAR(255) DEFAULT '',
    volt NVARCHAR(255) DEFAULT ''
);

CREATE TABLE qtyarmoring (
    size NVARCHAR(255) DEFAULT '',
    machine NVARCHAR(255) DEFAULT '',
    qty NVARCHAR(255) DEFAULT '',
    volt NVARCHAR(255) DEFAULT '',
    armoring NVARCHAR(255) DEFAULT ''
);

CREATE TABLE qtylead (
    size NVARCHAR(255) DEFAULT '',
    machine NVARCHAR(255) DEFAULT '',
    qty NVARCHAR(255) DEFAULT '',
    volt NVARCHAR(255) DEFAULT ''
);

CREATE TABLE qtysheathing (
    size NVARCHAR(255) DEFAULT '',
    machine NVARCHAR(255) DEFAULT '',
    qty NVARCHAR(255) DEFAULT '',
    volt NVARCHAR(255) DEFAULT '',
    cond NVARCHAR(255) DEFAULT ''
);

